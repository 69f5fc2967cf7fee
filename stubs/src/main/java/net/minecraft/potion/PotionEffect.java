// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.potion;

public class PotionEffect {
    private final String name;
    private final int duration;
    private final int amplifier;

    /**
     * @param name the effect's key, such as "effect.poison"
     * @param duration ticks left
     */
    public PotionEffect(String name, int duration, int amplifier) {
        this.name = name;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public String func_76453_d() {
        return name;
    }

    public int func_76458_c() {
        return amplifier;
    }

    public int func_76459_b() {
        return duration;
    }
}
