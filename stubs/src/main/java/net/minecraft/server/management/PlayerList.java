// Stand-in for Minecraft 1.10.2: the players on the server.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;

public class PlayerList {

    private final List<EntityPlayerMP> field_72404_b = new ArrayList<>();

    public List<EntityPlayerMP> func_181057_v() {
        return field_72404_b;
    }

    /** A broadcast: every player's chat shows it. */
    public void func_148539_a(ITextComponent message) {
        for (EntityPlayerMP player : field_72404_b) player.func_146105_b(message);
    }
}
