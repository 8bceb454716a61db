// Stand-in for Forge (Minecraft 1.10.2).
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
