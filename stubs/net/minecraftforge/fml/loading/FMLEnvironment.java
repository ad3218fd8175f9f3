// Stand-in for Forge's FMLEnvironment: the running side and the game folder, which the host sets before loading mods.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist;
    public static Path gameDir = Path.of(".");
}
