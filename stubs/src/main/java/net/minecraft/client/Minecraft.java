// Stand-in for Minecraft 1.10.2: the client, with its open screen, player, scheduled tasks, and what it shows (chat, drawn text and items).
package net.minecraft.client;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.lwjgl.opengl.Display;

public class Minecraft {

    private static final Minecraft field_71432_P = new Minecraft();

    public GuiScreen field_71462_r;
    public EntityPlayer field_71439_g;
    public World field_71441_e = new World(true);
    public final FontRenderer field_71466_p = new FontRenderer();
    public int field_71443_c = Display.getWidth();
    public int field_71440_d = Display.getHeight();
    private final RenderItem field_175621_X = new RenderItem();
    private final TextureManager field_71446_o = new TextureManager();

    public final Queue<ListenableFutureTask<Object>> tasks = new ArrayDeque<>();
    /** Chat lines shown to the player, and what the last frame drew, for the host to print. */
    public final List<String> chatLines = new ArrayList<>();
    public final List<String> drawn = new ArrayList<>();

    public static Minecraft func_71410_x() {
        return field_71432_P;
    }

    /** Closes the open screen (onGuiClosed), then sets up and opens the new one, if any. */
    public void func_147108_a(GuiScreen screen) {
        GuiScreen old = field_71462_r;
        field_71462_r = screen;
        if (old != null) old.func_146281_b();
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this);
            screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    public void func_71381_h() {
        func_147108_a(null);
    }

    public ListenableFuture<Object> func_152344_a(Runnable task) {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
        tasks.add(future);
        return future;
    }

    public RenderItem func_175599_af() {
        return field_175621_X;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }
}
