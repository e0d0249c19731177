package com.valdedor.createtimescompat.mixin;

import net.minecraft.server.commands.TeamCommand;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

// Lowers the /team permission level to 0 so any player can use team commands. The level sits in
// the requirement lambda of register.
@Mixin(TeamCommand.class)
public class TeamCommandMixin {
    @ModifyConstant(method = "lambda$register$0", constant = @Constant(intValue = 2), require = 1)
    private static int createtimes_compat$allowTeamCommandForEveryone(int original) {
        return 0;
    }
}
