/*
 * Passes the cutscene start in GeburahSecondPhaseInitializer.onStart to
 * FDBossesCutsceneHooks.startCutsceneUnlessGateway. The initializer and the original player and
 * data go with it, and the hook decides whether to start it.
 */
package com.valdedor.createtimescompat.mixin.fdbosses;

import com.finderfeed.fdbosses.content.entities.BossInitializer;
import com.finderfeed.fdbosses.content.entities.geburah.GeburahSecondPhaseInitializer;
import com.finderfeed.fdlib.systems.cutscenes.CutsceneData;
import com.valdedor.createtimescompat.compat.fdbosses.FDBossesCutsceneHooks;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = GeburahSecondPhaseInitializer.class, remap = false)
public abstract class GeburahSecondPhaseInitializerMixin {

    /**
     * If the call is not found, require = 0 leaves onStart as it is. The cast through Object works
     * because the mixin is merged into the initializer at runtime.
     */
    @Redirect(method = "onStart", at = @At(value = "INVOKE", target = "Lcom/finderfeed/fdlib/FDLibCalls;startCutsceneForPlayer(Lnet/minecraft/server/level/ServerPlayer;Lcom/finderfeed/fdlib/systems/cutscenes/CutsceneData;)V"), require = 0)
    private void createtimesCompat$skipGatewayCutscene(ServerPlayer serverPlayer, CutsceneData data) {
        FDBossesCutsceneHooks.startCutsceneUnlessGateway((BossInitializer) (Object) this, serverPlayer, data);
    }
}
