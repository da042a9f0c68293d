// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public record class_2168(Consumer<class_2561> output, class_1297 method_9228, MinecraftServer method_9211) {
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // broadcastToOps is ignored here, unlike Minecraft.
        output.accept(feedback.get());
    }
}
