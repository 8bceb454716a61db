// Stand-in for Forge (Minecraft 1.10.2): a marker; the stand-in runs both sides in one process, as single player does.
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {

    Side value();
}
