// Stand-in for Brigadier's DoubleArgumentType: a number no smaller than its minimum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record DoubleArgumentType(double minimum) {
    public static DoubleArgumentType doubleArg(double min) {
        return new DoubleArgumentType(min);
    }

    public static double getDouble(CommandContext<?> context, String name) {
        return (Double) context.arguments().get(name);
    }

    /**
     * Bad input throws IllegalArgumentException here, where Brigadier throws
     * CommandSyntaxException.
     */
    public Double parse(String word) {
        if (!word.matches("-?\\d*\\.?\\d+")) throw new IllegalArgumentException("Expected double: " + word);
        double value = Double.parseDouble(word);
        if (value < minimum) throw new IllegalArgumentException("Double must not be less than " + minimum + ", found " + value);
        return value;
    }
}
