/*
 * Guards the player cutscene started in MalkuthEntity.die. It only starts when
 * FDBossesCutsceneHooks.shouldSkipCutscene, asked about this entity, returns false.
 */
package com.valdedor.createtimescompat.mixin.fdbosses;

import com.finderfeed.fdbosses.content.entities.malkuth_boss.MalkuthEntity;
import com.finderfeed.fdlib.FDLibCalls;
import com.finderfeed.fdlib.systems.cutscenes.CutsceneData;
import com.valdedor.createtimescompat.compat.fdbosses.FDBossesCutsceneHooks;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = MalkuthEntity.class, remap = false)
public abstract class MalkuthEntityMixin {

    /**
     * With require = 0, die is left as it is if the call is not found. When the cutscene is not
     * skipped, the same player and data reach FDLibCalls, so nothing changes from the original
     * call.
     */
    @Redirect(method = "die", at = @At(value = "INVOKE", target = "Lcom/finderfeed/fdlib/FDLibCalls;startCutsceneForPlayer(Lnet/minecraft/server/level/ServerPlayer;Lcom/finderfeed/fdlib/systems/cutscenes/CutsceneData;)V"), require = 0)
    private void createtimesCompat$skipGatewayDeathCutscene(ServerPlayer serverPlayer, CutsceneData data) {
        if (!FDBossesCutsceneHooks.shouldSkipCutscene((Entity) (Object) this)) {
            FDLibCalls.startCutsceneForPlayer(serverPlayer, data);
        }
    }
}
