/*
 * Static helpers that read the local player held by Client.get, covering health, potion, mount,
 * fishing, bed and water state. Names are cleaned through Ambassador.getMobRealName or by
 * stripping a prefix, then their first letter is raised. getRemainingDamageOverTime folds
 * absorption, regeneration, poison, wither and an empty hunger bar into one estimate of damage
 * still to come.
 */
package net.selnolor.embassy.logic.client;

import java.util.ArrayList;
import java.util.List;

import net.selnolor.embassy.logic.Ambassador;
import net.selnolor.embassy.logic.common.Location;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientPlayer {

    public static void initialize() {

    }

    public static void update() {

    }

    public static EntityPlayer get() {
        return Client.get().field_71439_g;
    }

    public static EntityPlayer getPlayerByID(int id) {
        // The cast throws ClassCastException when the id belongs to an entity that is not a
        // player.
        return (EntityPlayer) ClientWorld.get().func_73045_a(id);
    }

    public static float getHealth() {
        return get().func_110143_aJ();
    }

    public static float getHunger() {
        return get().func_71024_bL().func_75116_a();
    }

    public static float getMaxHealth() {
        return get().func_110138_aP();
    }

    public static boolean usingElytra() {
        return get().func_184613_cA();
    }

    public static boolean isCreative() {
        return get().func_184812_l_();
    }

    public static String[] getPotionEffects() {
        List<String> list = new ArrayList<>();
        for (PotionEffect p : get().func_70651_bq()) {
            // Strips the "effect." prefix from each effect name before raising its first letter.
            String s = p.func_76453_d().replaceAll("effect.", "");
            list.add(s.substring(0, 1).toUpperCase() + s.substring(1, s.length()));
        }
        return list.toArray(new String[0]);
    }

    public static int getRemainingDamageOverTime() {
        // Totals are kept apart so that absorption can soak only the part of the damage that falls
        // inside its duration.
        int dmg = 0;
        int dmgNotAbsorbed = 0;

        int dmgAbsorbed = 0;

        int ad = 0, at = 0;
        for (PotionEffect p : get().func_70651_bq()) {
            String name = p.func_76453_d().replaceAll("effect.", "").toLowerCase();
            if (name.intern() == "absorption") {
                // Absorption gives 4 points per level: amplifier 0 gives 4 and amplifier 1 gives
                // 8. at keeps its duration, and when several absorption effects exist the last one
                // read wins.
                ad = (p.func_76458_c() + 1) * 4;
                at = p.func_76459_b();
            }
        }

        for (PotionEffect p : get().func_70651_bq()) {
            String name = p.func_76453_d().replaceAll("effect.", "").toLowerCase();
            if (name.intern() == "regeneration")
                dmg -= p.func_76459_b() / Math.max(1, 50 >> p.func_76458_c());
            if (name.intern() == "poison") {
                // Poison deals a point every 25 ticks at amplifier 0 and every 12 otherwise, and
                // dna counts the points that land after absorption ends. For example, 100 ticks
                // with at = 50 gives d = 4 and dna = 2, so 2 points go to absorbed and 2 to not
                // absorbed.
                int d = p.func_76459_b() / (p.func_76458_c() == 0 ? 25 : 12);
                int dna = (p.func_76459_b() - at) / (p.func_76458_c() == 0 ? 25 : 12);
                dmgAbsorbed += d - dna;
                dmgNotAbsorbed += dna;
            }
            if (name.intern() == "wither") {
                // Wither uses the same split, with a point every 40, 20 or 10 ticks for amplifier
                // 0, 1 or higher.
                int d = p.func_76459_b() / (p.func_76458_c() == 0 ? 40 : p.func_76458_c() == 1 ? 20 : 10);
                int dna = (p.func_76459_b() - at) / (p.func_76458_c() == 0 ? 40 : p.func_76458_c() == 1 ? 20 : 10);
                dmgAbsorbed += d - dna;
                dmgNotAbsorbed += dna;
            }
        }

        // Only absorbed damage beyond the absorption pool counts. With 4 absorbed and ad = 4, that
        // part adds 0.
        dmg += dmgNotAbsorbed + Math.max(0, dmgAbsorbed - ad);

        // An empty hunger bar replaces the estimate with 999999, whatever the effects.
        if (getHunger() == 0)
            dmg = 999999;

        // A negative total, from regeneration outweighing damage, becomes 0.
        return Math.max(0, dmg);
    }

    public static Entity getFishingHook() {
        return get().field_71104_cf;
    }

    public static Location getFishingHookLocation() {
        // Requires a non-null hook, since the position is read from it directly.
        return new Location(getFishingHook().func_180425_c());
    }

    public static Location getLocation() {
        return new Location(get().field_70165_t, get().field_70163_u, get().field_70161_v);
    }

    public static Entity getMount() {
        return get().func_184187_bx();
    }

    public static String getMountName() {
        if (getMount() == null)
            return "";
        // Returns "" for no mount or an unnamed mount, which also keeps substring off a missing
        // name.
        if (getMount().func_70005_c_() == null)
            return "";
        String s = Ambassador.getMobRealName(getMount());
        return s.substring(0, 1).toUpperCase() + s.substring(1, s.length());
    }

    public static boolean isDead() {
        // Counts the player as dead on any of four signs: the first flag, a positive counter, zero
        // health, or a true "rescue.injured" entry in the entity data. The key is checked for
        // presence before its value is read.
        return get().field_70128_L || get().field_70725_aQ > 0 || getHealth() == 0 || (get().getEntityData().func_74764_b("rescue.injured") && get().getEntityData().func_74767_n("rescue.injured"));
    }

    public static boolean isInBed() {
        return get().func_70608_bn();
    }

    public static boolean isFastAsleep() {
        return get().func_71026_bH();
    }

    public static boolean isFallingAsleep() {
        // True only while in bed but not yet fully asleep.
        return isInBed() && !isFastAsleep();
    }

    public static boolean isUnderwater() {
        return get().func_70055_a(Material.field_151586_h);
    }

    public static String getName() {
        return get().func_146103_bH().getName();
    }
}
