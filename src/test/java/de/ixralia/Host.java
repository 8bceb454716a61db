package de.ixralia;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

/**
 * Both mods loaded once through the stand-in host's start, as the README starts them, with a clean
 * player for each test.
 */
public class Host {

    public static final File GAME_DIR = new File("target/test-run");
    private static boolean started;

    public static void fresh() throws Exception {
        if (!started) {
            new File(GAME_DIR, "config/lucky_cases.cfg").delete();
            Main.start(GAME_DIR, "de.ixralia.tool_cases.LuckyCases", "de.ixralia.lucky_cases.LuckyCases");
            started = true;
        }
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71462_r != null) mc.func_147108_a(null);
        Main.runTasks();
        Arrays.fill(Main.inventory.field_70462_a, null);
        Main.inventory.field_184439_c[0] = null;
        Main.abilities.field_75098_d = false;
        mc.chatLines.clear();
        MinecraftServer.instance.world.field_72996_f.clear();
    }

    /** One player action, then the scheduled tasks and a frame, as the host runs them. */
    public static List<String> act(String action) throws Exception {
        Main.act(action.split(" "));
        Main.runTasks();
        return Main.draw();
    }

    public static ItemStack slot(int slot) {
        return Main.inventory.func_70301_a(slot);
    }

    public static GuiScreen screen() {
        return Minecraft.func_71410_x().field_71462_r;
    }

    public static List<String> chat() {
        return Minecraft.func_71410_x().chatLines;
    }

    public static void ticks(int n) throws Exception {
        for (int i = 0; i < n; i++) Main.tick();
    }

    /** The strip cell under the marker once a spin of this width has travelled currentX. */
    public static int cellUnderMarker(int currentX, int width) {
        return (width / 2 + currentX) / 16;
    }
}
