/*
 * Guards two cutscene paths of ChesedEntity with FDBossesCutsceneHooks.shouldSkipCutscene, called
 * on the entity itself: the cutscene started for a player in die, and any StartCutscenePacket sent
 * to combatants. When the hook returns false, both paths run as if this mixin were absent.
 */
package com.valdedor.createtimescompat.mixin.fdbosses;

import com.finderfeed.fdbosses.content.entities.chesed_boss.ChesedEntity;
import com.finderfeed.fdlib.FDLibCalls;
import com.finderfeed.fdlib.systems.cutscenes.CutsceneData;
import com.finderfeed.fdlib.systems.cutscenes.packets.StartCutscenePacket;
import com.valdedor.createtimescompat.compat.fdbosses.FDBossesCutsceneHooks;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ChesedEntity.class, remap = false)
public abstract class ChesedEntityMixin {

    /**
     * When not skipping, the same player and data are passed on to FDLibCalls, so the cutscene
     * starts as it would without this redirect.
     */
    @Redirect(method = "die", at = @At(value = "INVOKE", target = "Lcom/finderfeed/fdlib/FDLibCalls;startCutsceneForPlayer(Lnet/minecraft/server/level/ServerPlayer;Lcom/finderfeed/fdlib/systems/cutscenes/CutsceneData;)V"), require = 0)
    private void createtimesCompat$skipGatewayDeathCutscene(ServerPlayer serverPlayer, CutsceneData data) {
        if (!FDBossesCutsceneHooks.shouldSkipCutscene((Entity) (Object) this)) {
            FDLibCalls.startCutsceneForPlayer(serverPlayer, data);
        }
    }

    /**
     * Cancelling at HEAD stops the whole send for this one packet; other payload types pass
     * through, as does any packet when skipping is off.
     */
    @Inject(method = "sendPacketToCombatants", at = @At("HEAD"), cancellable = true, require = 0)
    private void createtimesCompat$skipGatewayStartCutscenePacket(CustomPacketPayload packet, CallbackInfo ci) {
        if (packet instanceof StartCutscenePacket && FDBossesCutsceneHooks.shouldSkipCutscene((Entity) (Object) this)) {
            ci.cancel();
        }
    }
}
