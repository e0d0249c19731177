// Stand-in for Minecraft: /team, for operators (permission level 2); "team list" runs and answers 0 (no teams here).
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.*;

public class TeamCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("team")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("list").executes(context -> 0)));
    }
}
