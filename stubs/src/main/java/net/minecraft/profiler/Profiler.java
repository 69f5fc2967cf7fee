// Stand-in of Minecraft 1.12.2 (not the game's code): only the members the mod calls, over state the host sets up.
package net.minecraft.profiler;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps the stack of open sections; it measures no time.
 */
public class Profiler {
    private final Deque<String> sections = new ArrayDeque<>();

    public void func_76320_a(String name) {
        sections.push(name);
    }

    public void func_76319_b() {
        sections.poll();
    }

    public void func_76318_c(String name) {
        func_76319_b();
        func_76320_a(name);
    }
}
