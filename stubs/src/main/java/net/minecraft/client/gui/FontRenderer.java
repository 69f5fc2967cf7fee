// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.client.gui;

/**
 * Draws nothing: it prints each text it is asked to draw, with its opacity, as the player would
 * read it on screen.
 */
public class FontRenderer {
    private static final int GLYPH_WIDTH = 6;

    public int func_175065_a(String text, float x, float y, int color, boolean shadow) {
        if (text == null) {
            return 0;
        }
        System.out.println("[screen] " + text + " (alpha " + (color >>> 24) + ")");
        return (int) x + func_78256_a(text);
    }

    /**
     * A fixed six per character here, unlike the game, which sums each glyph's own width.
     */
    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * GLYPH_WIDTH;
    }
}
