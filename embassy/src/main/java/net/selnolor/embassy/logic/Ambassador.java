/*
 * Holds state and helpers shared across the mod: a debug flag, a tick counter, named constants for
 * the game's damage sources, and small text and item-stack utilities. It also starts and ticks
 * four module classes in one fixed order, so that each module sees the same sequence on start-up
 * and on every update.
 */
package net.selnolor.embassy.logic;

import net.selnolor.embassy.logic.client.Client;
import net.selnolor.embassy.logic.client.ClientPlayer;
import net.selnolor.embassy.logic.server.Server;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

public class Ambassador {

    // Current version of minecraft that is running
    public static final String VERSION = Minecraft.func_71410_x().func_175600_c();

    // Flag for debugging
    public static boolean DEBUG = false;

    // Public variables for the entire mod
    public static int timing = 0;

    // Types of damage sources
    public static class DamageType {

        public static final DamageSource IN_FIRE = DamageSource.field_76372_a;  // DamageSource.inFire
        public static final DamageSource LIGHTNING_BOLT = DamageSource.field_180137_b;  // DamageSource.lightningBolt
        public static final DamageSource ON_FIRE = DamageSource.field_76370_b;  // DamageSource.onFire
        public static final DamageSource LAVA = DamageSource.field_76371_c;  // DamageSource.lava
        public static final DamageSource HOT_FLOOR = DamageSource.field_190095_e;  // DamageSource.hotFloor
        public static final DamageSource IN_WALL = DamageSource.field_76368_d;  // DamageSource.inWall
        public static final DamageSource CRAMMING = DamageSource.field_191291_g;  // DamageSource.cramming
        public static final DamageSource DROWN = DamageSource.field_76369_e;  // DamageSource.drown
        public static final DamageSource STARVE = DamageSource.field_76366_f;  // DamageSource.starve
        public static final DamageSource CACTUS = DamageSource.field_76367_g;  // DamageSource.cactus
        public static final DamageSource FALL = DamageSource.field_76379_h;  // DamageSource.fall
        public static final DamageSource FLY_INTO_WALL = DamageSource.field_188406_j;  // DamageSource.flyIntoWall
        public static final DamageSource OUT_OF_WORLD = DamageSource.field_76380_i;  // DamageSource.outOfWorld
        public static final DamageSource GENERIC = DamageSource.field_76377_j;  // DamageSource.generic
        public static final DamageSource MAGIC = DamageSource.field_76376_m;  // DamageSource.magic
        public static final DamageSource WITHER = DamageSource.field_82727_n;  // DamageSource.wither
        public static final DamageSource ANVIL = DamageSource.field_82728_o;  // DamageSource.anvil
        public static final DamageSource FALLING_BLOCK = DamageSource.field_82729_p;  // DamageSource.fallingBlock
        public static final DamageSource DRAGON_BREATH = DamageSource.field_188407_q;  // DamageSource.dragonBreath
        public static final DamageSource FIREWORKS = DamageSource.field_191552_t;  // DamageSource.fireworks

    }

    // Initialize side specific modules
    public static void initialize() {
        // The order here, Server, Client, World, then ClientPlayer, is repeated in update.
        Server.initialize();
        Client.initialize();
        World.initialize();
        ClientPlayer.initialize();
    }

    // Update side specific modules
    public static void update() {
        // Incremented before any module updates, so on the first call every module already reads
        // timing as 1.
        timing ++;
        Server.update();
        Client.update();
        World.update();
        ClientPlayer.update();
    }

    // Make a string use title case when printing
    public static String toDisplayCase(String s) {
        // After any of these characters the next character is upper-cased; every other character
        // is lower-cased.
        final String ACTIONABLE_DELIMITERS = " '-/";
        StringBuilder sb = new StringBuilder();
        boolean capNext = true;
        // An empty string returns an empty string, and a null argument throws NullPointerException
        // here.
        for (char c : s.toCharArray()) {
            c = capNext ? Character.toUpperCase(c) : Character.toLowerCase(c);
            sb.append(c);
            // The test uses the character just appended, so "o'NEIL-smith" becomes "O'Neil-Smith".
            capNext = (ACTIONABLE_DELIMITERS.indexOf(c) >= 0);
        }
        return sb.toString();
    }

    // Get mobs real name
    public static String getMobRealName(Entity entity) {
        // Removes these substrings wherever they occur in the simple class name, case-sensitively
        // for each listed spelling, so "EntityZombie" yields "Zombie".
        return entity.getClass().getSimpleName().replaceAll("entity", "")
                .replaceAll("Entity", "").replaceAll("class", "")
                .replaceAll("Class", "");
    }

    // Set item stack size
    public static void setItemStackSize(ItemStack itemStack, int size) {
        itemStack.func_190920_e(size);  // Vanilla: ItemStack.setCount
    }

    // Add item stacks size
    public static void addItemStackSize(ItemStack itemStack, int size) {
        // Adds to the current count, so a negative size lowers it: a count of 10 with size -3
        // becomes 7. Nothing here limits the result.
        itemStack.func_190920_e(itemStack.func_190916_E() + size);  // Vanilla: ItemStack.setCount & ItemStack.getCount
    }

}
