package net.selnolor.embassy.actualmusic;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;

public class TitleCard {
    private static FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
    public static int scaledWidth;
    public static int scaledHeight;
    public static int cardSize;
    public static int titleDisplayTime;
    public static int titleFadeIn;
    public static int titleFadeOut;
    public static int titleTimer;
    public static String displayedTitle;
    public static String[] displayedSubTitles;
    public static String lastTitle;
    public static int bossDisplayTime;
    public static int bossFadeIn;
    public static int bossFadeOut;
    public static int bossTimer;
    public static String displayedBoss;
    public static String lastBoss;

    public static void initialize () {
        cardSize = 0;
        titleDisplayTime = 0;
        titleFadeIn = 0;
        titleFadeOut = 0;
        titleTimer = 0;
        displayedTitle = "";
        displayedSubTitles = new String[0];
        lastTitle = "";
        bossDisplayTime = 0;
        bossFadeIn = 0;
        bossFadeOut = 0;
        bossTimer = 0;
        displayedBoss = "";
        lastBoss = "";
    }

    public static void prepareTitleCard (int cardsize, String text, String subt) {
        prepareTitleCard(cardsize, 50, 10, 10, text, new String[]{subt});
    }

    public static void prepareTitleCard (int cardsize, String text, String[] subt) {
        prepareTitleCard(cardsize, 50, 10, 10, text, subt);
    }

    public static void prepareTitleCard (int cardsize, int time, int fadein, int fadeout, String text, String subt) {
        prepareTitleCard(cardsize, time, fadein, fadeout, text, new String[]{subt});
    }

    public static void prepareTitleCard (int cardsize, int time, int fadein, int fadeout, String text, String[] subt) {
        cardSize = cardsize;
        titleDisplayTime = time;
        titleFadeIn = fadein;
        titleFadeOut = fadeout;
        titleTimer = time + fadein + fadeout;
        displayedTitle = text;
        displayedSubTitles = subt;
        lastTitle = text;
        System.out.println("Title card prepared: " + displayedTitle);
    }

    public static void prepareBossCard (String text) {
        prepareBossCard(50, 10, 10, text);
    }

    public static void prepareBossCard (int time, int fadein, int fadeout, String text) {
        bossDisplayTime = time;
        bossFadeIn = fadein;
        bossFadeOut = fadeout;
        bossTimer = time + fadein + fadeout;
        displayedBoss = text;
        lastBoss = text;
    }

    public static void renderCards (float partialTicks) {
        if (!renderBossCard(partialTicks)) {
            renderTitleCard(partialTicks);
        }

    }

    private static void renderTitleCard (float pt) {
        if (titleTimer > 0) {
            float timeLeft = titleTimer - pt;
            int alpha = 255;
            if (titleTimer > titleFadeOut + titleDisplayTime) {
                float elapsed = titleFadeIn + titleDisplayTime + titleFadeOut - timeLeft;
                alpha = (int) (elapsed * 255.0F / titleFadeIn);
            }

            if (titleTimer <= titleFadeOut) {
                alpha = (int) (timeLeft * 255.0F / titleFadeOut);
            }

            alpha = Math.max(0, Math.min(alpha, 255));
            float offsetY = -15.0F;
            if (titleTimer <= titleFadeIn) {
                offsetY = -15.0F + timeLeft / titleFadeIn * 14.0F;
            }

            if (titleTimer > titleFadeIn && titleTimer <= titleFadeIn + titleDisplayTime) {
                offsetY = -15.0F + 14.0F + (timeLeft - titleFadeIn) / titleDisplayTime * 2.0F;
            }

            if (titleTimer > titleFadeIn + titleDisplayTime) {
                offsetY = -15.0F + 14.0F + 2.0F + (timeLeft - (titleFadeIn + titleDisplayTime)) / titleFadeOut * 14.0F;
            }

            if (alpha > 8) {
                GlStateManager.func_179094_E();
                float drawy;
                float scale;
                switch (cardSize) {
                    case 0:
                        drawy = 0.0F;
                        scale = 0.0F;
                        break;
                    case 1:
                        drawy = scaledHeight / 4 * 3.0F;
                        scale = 1.0F;
                        break;
                    case 2:
                        drawy = scaledHeight / 3 * 2.0F;
                        scale = 2.0F;
                        break;
                    default:
                        drawy = scaledHeight / 2.0F;
                        scale = 3.0F;
                }

                GlStateManager.func_179109_b(scaledWidth / 2, drawy, 0.0F);
                GlStateManager.func_179147_l();
                GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                GlStateManager.func_179094_E();
                GlStateManager.func_179152_a(scale, scale, scale);
                int opac = alpha << 24 & 0xFF000000;
                fr.func_175065_a(displayedTitle, (-fr.func_78256_a(displayedTitle) / 2 - offsetY), -10.0F, 0xFFFFFF | opac, true);
                GlStateManager.func_179121_F();
                if (scale >= 2.0F) {
                    GlStateManager.func_179094_E();
                    GlStateManager.func_179152_a(scale - 1.0F, scale - 1.0F, scale - 1.0F);

                    for (int i = 0; i < displayedSubTitles.length; ++i) {
                        String sub = displayedSubTitles[i];
                        fr.func_175065_a(sub, (-fr.func_78256_a(sub) / 2 + offsetY), 5.0F + i * 10.0F, 0xFFFFFF | opac, true);
                    }

                    GlStateManager.func_179121_F();
                }

                GlStateManager.func_179084_k();
                GlStateManager.func_179121_F();
            }
        }

    }

    private static boolean renderBossCard (float partialTicks) {
        if (bossTimer > 0) {
            float timeLeft = bossTimer - partialTicks;
            int alpha = 255;
            if (bossTimer > bossFadeOut + bossDisplayTime) {
                float elapsed = bossFadeIn + bossDisplayTime + bossFadeOut - timeLeft;
                alpha = (int) (elapsed * 255.0F / bossFadeIn);
            }

            if (bossTimer <= bossFadeOut) {
                alpha = (int) (timeLeft * 255.0F / bossFadeOut);
            }

            alpha = Math.max(0, Math.min(alpha, 255));
            float offsetY = -15.0F;
            if (bossTimer <= bossFadeIn) {
                offsetY = -15.0F + timeLeft / bossFadeIn * 14.0F;
            }

            if (bossTimer > bossFadeIn && bossTimer <= bossFadeIn + bossDisplayTime) {
                offsetY = -15.0F + 14.0F + (timeLeft - bossFadeIn) / bossDisplayTime * 2.0F;
            }

            if (bossTimer > bossFadeIn + bossDisplayTime) {
                offsetY = -15.0F + 14.0F + 2.0F + (timeLeft - (bossFadeIn + bossDisplayTime)) / bossFadeOut * 14.0F;
            }

            if (alpha > 8) {
                String warningBanner = (new String(new char[20])).replace("\u0000", Interface.lang.strings.get("Card_WARNING") + " - ");
                String enemy = Interface.lang.strings.get("Card_ENEMY");
                String approaching = Interface.lang.strings.get("Card_APPROACHING");
                float y = 1.0F;
                GlStateManager.func_179094_E();
                float scale = 4.0F;
                GlStateManager.func_179109_b(scaledWidth / 2, scaledHeight / 2, 0.0F);
                GlStateManager.func_179147_l();
                GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                GlStateManager.func_179094_E();
                GlStateManager.func_179152_a(3.0F, 3.0F, 3.0F);
                int opac = alpha << 24 & 0xFF000000;
                int opac2 = Math.max(8, alpha / 4) << 24 & 0xFF000000;
                double blink = Math.sin((partialTicks + bossTimer) / 4.0) / 4.0 + 0.5;
                int code = 255;
                int flashcolor = (int) (255.0 * blink);
                int red = 65536 * code + 256 * flashcolor + flashcolor;
                fr.func_175065_a(warningBanner, (float) (-scaledWidth / 2) - bossTimer, -20.0F - y * scale, red | opac2, true);
                fr.func_175065_a(warningBanner, (float) (-fr.func_78256_a(warningBanner) + scaledWidth / 2) + bossTimer, 20.0F - y * scale, red | opac2, true);
                GlStateManager.func_179121_F();
                GlStateManager.func_179094_E();
                scale = 2.0F;
                GlStateManager.func_179152_a(2.0F, 2.0F, 2.0F);
                fr.func_175065_a(enemy, (-fr.func_78256_a(enemy) / 2 + offsetY), -10.0F - y * scale, 0xFFFFFF | opac, true);
                fr.func_175065_a(approaching, (-fr.func_78256_a(approaching) / 2 - offsetY), 10.0F - y * scale, 0xFFFFFF | opac, true);
                GlStateManager.func_179121_F();
                GlStateManager.func_179094_E();
                scale = 3.0F;
                scale -= (offsetY + 15.0F) / 30.0F;
                GlStateManager.func_179152_a(scale, scale, scale);
                fr.func_175065_a(displayedBoss, (-fr.func_78256_a(displayedBoss) / 2), -(y * scale), 0xFFAAAA | opac, true);
                GlStateManager.func_179121_F();
                GlStateManager.func_179084_k();
                GlStateManager.func_179121_F();
            }

            return true;
        } else {
            return false;
        }
    }

    public static void manageTimers () {
        if (titleTimer > 0) {
            --titleTimer;
        }

        if (bossTimer > 0) {
            --bossTimer;
        }

    }

    public static void resetBoss () {
        lastBoss = displayedBoss = "";
    }
}
