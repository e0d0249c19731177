/*
 * When the config option to disable gateway boss cinematics is on, a kraken cinematic entity takes
 * on GATEWAY_MOB_TAG once its owner is set, if CreateTimesCompatHooks.isGatewayMob reports that
 * owner as a gateway mob.
 */
package com.valdedor.createtimescompat.mixin;

import com.valdedor.createtimescompat.CreateTimesCompatConfig;
import com.valdedor.createtimescompat.CreateTimesCompatHooks;

import net.minecraft.world.entity.Entity;
import net.unusual.block_factorys_bosses.entity.boss.kraken.KrakenCinematicEntity;
import net.unusual.block_factorys_bosses.entity.boss.kraken.KrakenEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = KrakenCinematicEntity.class, remap = false)
public abstract class BossesRiseKrakenCinematicEntityMixin {
    /**
     * TAIL runs after setOwner's own body. require = 0 lets loading continue if the method is not
     * found, in which case no tag is ever copied.
     */
    @Inject(method = "setOwner", at = @At("TAIL"), require = 0)
    private void createtimesCompat$copyGatewayTagFromOwner(KrakenEntity owner, CallbackInfo ci) {
        // With the option off, the cinematic never gets the tag.
        if (!CreateTimesCompatConfig.disableGatewayBossesRiseCinematics()) {
            return;
        }

        if (CreateTimesCompatHooks.isGatewayMob(owner)) {
            ((Entity) (Object) this).addTag(CreateTimesCompatHooks.GATEWAY_MOB_TAG);
        }
    }
}
