/*
 * Wraps the player cutscene started in GeburahEntity.tickDeath. It only runs when
 * FDBossesCutsceneHooks.shouldSkipCutscene, asked about this entity, returns false.
 */
package com.valdedor.createtimescompat.mixin.fdbosses;

import com.finderfeed.fdbosses.content.entities.geburah.GeburahEntity;
import com.finderfeed.fdlib.FDLibCalls;
import com.finderfeed.fdlib.systems.cutscenes.CutsceneData;
import com.valdedor.createtimescompat.compat.fdbosses.FDBossesCutsceneHooks;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = GeburahEntity.class, remap = false)
public abstract class GeburahEntityMixin {

    /**
     * With require = 0, tickDeath is left unchanged if the call is not found. When the cutscene is
     * not skipped, the original arguments go to FDLibCalls, so the call behaves as before.
     */
    @Redirect(method = "tickDeath", at = @At(value = "INVOKE", target = "Lcom/finderfeed/fdlib/FDLibCalls;startCutsceneForPlayer(Lnet/minecraft/server/level/ServerPlayer;Lcom/finderfeed/fdlib/systems/cutscenes/CutsceneData;)V"), require = 0)
    private void createtimesCompat$skipGatewayDeathCutscene(ServerPlayer serverPlayer, CutsceneData data) {
        if (!FDBossesCutsceneHooks.shouldSkipCutscene((Entity) (Object) this)) {
            FDLibCalls.startCutsceneForPlayer(serverPlayer, data);
        }
    }
}
