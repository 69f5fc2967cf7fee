// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.SoundCategory;

public class GameSettings {
    public String field_74363_ab = "en_us";
    public Map<SoundCategory, Float> volumes = new EnumMap<>(SoundCategory.class);
    public List<KeyBinding> keyBindings = new ArrayList<>();

    public float func_186711_a(SoundCategory category) {
        Float volume = volumes.get(category);
        return volume == null ? 1.0F : volume;
    }
}
