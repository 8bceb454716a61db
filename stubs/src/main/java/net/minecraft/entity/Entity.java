// Stand-in for Minecraft 1.10.2 / Forge: an entity with a position and the capabilities attached when it is made.
package net.minecraft.entity;

import java.util.Map;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {

    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public Entity(World world) {
        this.field_70170_p = world;
        AttachCapabilitiesEvent.Entity event = new AttachCapabilitiesEvent.Entity(this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = event.getCapabilities();
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        for (ICapabilityProvider provider : capabilities.values()) if (provider.hasCapability(capability, facing)) return true;
        return false;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        for (ICapabilityProvider provider : capabilities.values())
            if (provider.hasCapability(capability, facing)) return provider.getCapability(capability, facing);
        return null;
    }

    /** Saves the serializable capabilities under "ForgeCaps", as Forge does. */
    @SuppressWarnings("unchecked")
    public NBTTagCompound func_189511_e(NBTTagCompound nbt) {
        // Only capabilities are written here; the game's entity also saves position, motion and
        // its other state into the same compound.
        NBTTagCompound caps = new NBTTagCompound();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable) caps.func_74782_a(key.toString(), ((INBTSerializable<NBTBase>) provider).serializeNBT());
        });
        nbt.func_74782_a("ForgeCaps", caps);
        return nbt;
    }

    @SuppressWarnings("unchecked")
    public void func_70020_e(NBTTagCompound nbt) {
        // Only capability data is read back; position and the rest are left as they were, unlike
        // the game.
        NBTTagCompound caps = nbt.func_74775_l("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable && caps.func_74764_b(key.toString()))
                ((INBTSerializable<NBTBase>) provider).deserializeNBT(caps.func_74781_a(key.toString()));
        });
    }
}
