// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.world.biome;

/**
 * A biome registers itself under its id when made.
 */
public class Biome {
    private static final Biome[] REGISTRY = new Biome[256];

    private final int id;
    private final String name;
    public final float temperature;

    public Biome(int id, String name, float temperature) {
        this.id = id;
        this.name = name;
        this.temperature = temperature;
        REGISTRY[id] = this;
    }

    public static int func_185362_a(Biome biome) {
        return biome == null ? -1 : biome.id;
    }

    public static Biome func_150568_d(int id) {
        return func_185357_a(id);
    }

    public static Biome func_185357_a(int id) {
        return id >= 0 && id < REGISTRY.length ? REGISTRY[id] : null;
    }

    public String func_185359_l() {
        return name;
    }
}
