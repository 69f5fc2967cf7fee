package net.selnolor.embassy.logic.common;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

//--- jDoc Section --->

/**
<b/><u/>Description:</u></b>
<br/>
<br/>
(x) A small group of basic item, block and material types
 */
public class Materials{

	public static class EmbassyItem extends Item{

	}

	public static class EmbassyBlock extends Block{

		public EmbassyBlock(EmbassyMaterial material){
			super(material);
		}

	}

	public static class EmbassyMaterial extends Material{

		public EmbassyMaterial(){
			super(MapColor.field_151660_b);
		}

		// color is an index into the map color table
		public EmbassyMaterial(int color){
			super(MapColor.field_76281_a[color]);
		}

	}

}
