// Stand-in for Forge (Minecraft 1.10.2): makes a capability and sets the loaded mods' @CapabilityInject fields, final ones too.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;

import net.minecraftforge.fml.common.Loader;

public enum CapabilityManager {
    INSTANCE;

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        // The factory is ignored here, while Forge keeps it for the capability's default instance.
        Capability<T> capability = new Capability<>(storage);
        for (Class<?> modClass : Loader.modClasses) {
            for (Field field : modClass.getDeclaredFields()) {
                CapabilityInject inject = field.getAnnotation(CapabilityInject.class);
                // Only static fields are set here; Forge also calls static methods marked with
                // @CapabilityInject.
                if (inject != null && inject.value() == type && Modifier.isStatic(field.getModifiers())) setStatic(field, capability);
            }
        }
    }

    /** Forge writes static final fields through sun.misc.Unsafe; reflection alone cannot. */
    private static void setStatic(Field field, Object value) {
        try {
            Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            Class<?> type = unsafe.getClass();
            Object base = type.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
            long offset = (Long) type.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
            type.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not inject " + field, e);
        }
    }
}
