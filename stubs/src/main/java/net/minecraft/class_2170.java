// Stand-in for Minecraft's CommandManager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170(class_5364 environment, class_7157 registryAccess) {
        CommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(dispatcher, registryAccess, environment));
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    /** executeWithPrefix: a leading / allowed; what fails goes back to the source. */
    public void method_44252(class_2168 source, String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (IllegalArgumentException e) {
            // Minecraft sends failures through sendError with the command context; this stub sends
            // the bare message as ordinary feedback.
            source.method_9226(() -> class_2561.method_43470(e.getMessage()), false);
        }
    }

    public enum class_5364 { DEDICATED } // RegistrationEnvironment
}
