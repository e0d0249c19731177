// Stand-in for Mojang's Brigadier: the source and raw input of a command being run.
package com.mojang.brigadier.context;

public class CommandContext<S> {
    public CommandContext(S source, String input) {
    }
}
