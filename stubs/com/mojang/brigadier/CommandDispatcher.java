// Stand-in for Brigadier's CommandDispatcher: holds the registered tree and runs a typed line through it.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /**
     * Failures throw IllegalArgumentException in this stub, unlike Brigadier, which throws the
     * checked CommandSyntaxException.
     */
    public int execute(String line, S source) {
        Map<String, Object> arguments = new HashMap<>();
        Supplier<IllegalArgumentException> unknown = () -> new IllegalArgumentException("Unknown or incomplete command: " + line);
        ArgumentBuilder<S> node = root;
        for (String word : line.trim().split(" +")) {
            node = node.children.stream().filter(child -> child.parse(word, arguments)).findFirst().orElseThrow(unknown);
        }
        return Optional.ofNullable(node.command).orElseThrow(unknown).applyAsInt(new CommandContext<>(source, arguments));
    }
}
