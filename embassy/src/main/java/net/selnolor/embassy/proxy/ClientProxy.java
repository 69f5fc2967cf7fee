/*
 * Client-side startup that runs the shared proxy steps first in each Forge loading phase and then
 * adds client-only work. At pre-init it registers ClientEvents and calls Interface.init. At init
 * it creates and registers one key binding. At post-init, only if Interface.active is true, it
 * swaps the game's music ticker for a silent one, passes a new Defs to the Interface instance and
 * adds a JVM shutdown hook.
 */
package net.selnolor.embassy.proxy;

import org.lwjgl.input.Keyboard;

import net.selnolor.embassy.actualmusic.Defs;
import net.selnolor.embassy.actualmusic.Interface;
import net.selnolor.embassy.actualmusic.event.ClientEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.audio.SoundManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

public class ClientProxy extends CommonProxy {
	
	/**
	 * Built during the init phase with a single entry; index 0 is the "AM Interface" key.
	 */
	public static KeyBinding[] keyBindings;
	
	/**
	 * Both overridden methods have empty bodies, so calls to them have no effect once this ticker
	 * is installed in place of the game's own.
	 */
	public static class NullMusicTicker extends MusicTicker
	{
		public NullMusicTicker(Minecraft mcIn) {
			super(mcIn);
		}
		
		public void func_73660_a(){}
		public void func_181558_a(MusicTicker.MusicType requestedMusicType){}
	}
	
	public static class MusiclessSoundManager extends SoundManager
	{
		public MusiclessSoundManager(SoundHandler soundHandler, GameSettings gameSettings) {
			super(soundHandler, gameSettings);
		}
		
		/**
		 * Null sounds and any sound whose category is MUSIC return early; every other sound goes
		 * on to the superclass unchanged.
		 */
		public void func_148611_c(ISound sound){
			if (sound == null) return;
			if (sound.func_184365_d() == SoundCategory.MUSIC){
				return;
			}
			super.func_148611_c(sound);
		}
		
	}
	
	@Override
	public void init(FMLPreInitializationEvent e)
	{
		super.init(e);
		MinecraftForge.EVENT_BUS.register(new ClientEvents());
		Interface.init();
	}
	
	@Override
	public void init(FMLInitializationEvent e)
	{
		super.init(e);
		
		keyBindings = new KeyBinding[1];
		// KEY_NONE leaves the binding unbound until the player assigns a key, and it is listed
		// under the "ActualMusic" category.
		keyBindings[0] = new KeyBinding("AM Interface", Keyboard.KEY_NONE, "ActualMusic");
		
		for (int i = 0; i < keyBindings.length; i++){
			ClientRegistry.registerKeyBinding(keyBindings[i]);
		}
	}
	
	@Override
	public void init(FMLPostInitializationEvent e)
	{	
		super.init(e);
		
		// The ticker swap, Defs update and shutdown hook all depend on this flag, which is read
		// after Interface.init ran in pre-init.
		if (Interface.active){
			
			MusicTicker ticker = new NullMusicTicker(Minecraft.func_71410_x());
			// ReflectionHelper tries each given field name in turn, so either name the private
			// field may carry is accepted.
			ReflectionHelper.setPrivateValue(Minecraft.class, Minecraft.func_71410_x(), ticker, "field_147126_aw", "mcMusicTicker");
			
			Interface.instance.doDefsUpdate(new Defs());
			
			Runtime.getRuntime().addShutdownHook(new Interface.ShutdownHook());
		}
		
	}
	
}
