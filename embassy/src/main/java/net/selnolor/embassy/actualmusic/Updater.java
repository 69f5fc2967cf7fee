/*
 * Runs a background loop about every 100 ms. Each pass sends the shared Data and Lang to the
 * native side and stores the client's lowercase language setting in lang.old. It then turns a
 * pending card request in data.ask_card into a boss card or a title card and clears the request.
 * An exception skips the rest of that pass.
 */
package net.selnolor.embassy.actualmusic;

import net.minecraft.client.Minecraft;

public class Updater extends Thread {
    Updater () {
        this.setName("ActualMusic: Update Thread ");
    }

    public void run () {
        while (true) {
            try {
                Interface.instance.doFullUpdate(Interface.data);
                // A null lang.old is replaced with "" before doLangUpdate receives it.
                if (Interface.lang.old == null) {
                    Interface.lang.old = "";
                }

                Interface.instance.doLangUpdate(Interface.lang);
                Interface.lang.old = Minecraft.func_71410_x().field_71474_y.field_74363_ab.toLowerCase();
                // Interning makes == compare contents against the literal. "Boss" shows the boss
                // card, anything containing "Zone" shows the custom title with its tab-separated
                // subtitles, and any other non-empty value is looked up as "Card_" plus that
                // value.
                if (Interface.data.ask_card.intern() == "Boss") {
                    TitleCard.prepareBossCard(Interface.data.bossName);
                } else if (Interface.data.ask_card.contains("Zone")) {
                    String[] subtitles = Interface.data.ask_cardSub.split("\t");
                    TitleCard.prepareTitleCard(Interface.data.ask_cardSize, Interface.data.ask_cardCus, subtitles);
                } else if (Interface.data.ask_card.intern() != "") {
                    String entry = Interface.lang.strings.get("Card_" + Interface.data.ask_card);
                    String title = entry.split("\t")[0];
                    // For example, "T\tA\tB" gives title "T" and subtitles ["A","B"]. An entry
                    // with no tab cuts at its own length, which gives [""].
                    String[] subtitles = entry.substring(Math.min(entry.length(), title.length() + 1)).split("\t");
                    TitleCard.prepareTitleCard(Interface.data.ask_cardSize, title, subtitles);
                }

                // The request is cleared only after a pass succeeds, so a request that fails is
                // tried again on the next pass.
                Interface.data.ask_card = "";
            } catch (Exception e) {
            }

            try {
                sleep(100L);
            } catch (InterruptedException e) {
            }
        }
    }
}
