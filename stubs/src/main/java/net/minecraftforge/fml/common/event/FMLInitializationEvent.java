// Stand-in for Forge (Minecraft 1.10.2).
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
