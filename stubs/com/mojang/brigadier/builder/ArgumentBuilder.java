// Stand-in for Brigadier's builders: a node of the command tree, a literal or, with a type, an argument.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

public class ArgumentBuilder<S> {
    private final String name;
    private final DoubleArgumentType type;
    public final List<ArgumentBuilder<S>> children = new ArrayList<>();
    public ToIntFunction<CommandContext<S>> command;

    public ArgumentBuilder(String name, DoubleArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    // False when the word is not this node's; an argument keeps its value.
    public boolean parse(String word, Map<String, Object> arguments) {
        if (type == null) return name.equals(word);
        // Throws on a bad word; Brigadier still tries sibling nodes.
        arguments.put(name, type.parse(word));
        return true;
    }
}
