// Stand-in for Minecraft 1.10.2: the server's player, with its connection.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {

    /**
     * Made together with the player here; in the game this connection is assigned when the player
     * logs in.
     */
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

    public EntityPlayerMP(WorldServer world, String name, InventoryPlayer inventory, PlayerCapabilities capabilities) {
        super(world, name, inventory, capabilities);
    }
}
