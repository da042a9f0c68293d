// Stand-in for Minecraft's server.
package net.minecraft.server;

import net.fabricmc.loader.Loader;
import net.minecraft.class_2170;
import net.minecraft.class_3324;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager;

    public MinecraftServer() throws ReflectiveOperationException {
        // Fabric runs entrypoints at launch, not in this constructor.
        Loader.startServer();
        commandManager = new class_2170(class_2170.class_5364.DEDICATED, new class_7157() {});
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }
}
