// Stand-in for Minecraft 1.10.2: the integrated server, with its world, players and commands.
package net.minecraft.server;

import net.minecraft.command.CommandHandler;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;

public class MinecraftServer {

    /** The one server the host runs (single player). */
    public static MinecraftServer instance;

    public final WorldServer world = new WorldServer();
    private final PlayerList field_184112_s = new PlayerList();
    private final CommandHandler field_71321_q = new CommandHandler();

    public PlayerList func_184103_al() {
        return field_184112_s;
    }

    public CommandHandler func_71187_D() {
        return field_71321_q;
    }
}
