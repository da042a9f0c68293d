// Stand-in for brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Walks the literals; a node whose requirement fails is hidden. */
    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.trim().split(" +")) {
            node = node.children.get(word);
            if (node == null || !node.requirement.test(source)) {
                node = null;
                break;
            }
        }
        // Brigadier throws CommandSyntaxException here; this stub uses IllegalArgumentException.
        if (node == null || node.command == null)
            throw new IllegalArgumentException("Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source));
    }
}
