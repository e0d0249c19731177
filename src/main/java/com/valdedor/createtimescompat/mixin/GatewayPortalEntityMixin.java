/*
 * Replaces three hard-coded squared distances in the gateway portal entity with squares of
 * configured block radii. The value 400 (20 blocks) in enforceLeashRange uses the leash range. The
 * value 2304 (48 blocks) in updateBossBarPlayers and checkAbandonment uses one shared tracking
 * radius.
 */
package com.valdedor.createtimescompat.mixin;

import com.valdedor.createtimescompat.CreateTimesCompatConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(targets = "de.mrstilu2k6.gateway_of_doom.entity.GatewayPortalEntity", remap = false)
public abstract class GatewayPortalEntityMixin {
    /**
     * require = 0 means that if the method or constant is not found, nothing is changed and the
     * built-in value stays.
     */
    @ModifyConstant(method = "enforceLeashRange", constant = @Constant(doubleValue = 400.0D), require = 0)
    private double createtimesCompat$gatewayLeashRange(double original) {
        return square(CreateTimesCompatConfig.gatewayLeashRangeBlocks());
    }

    @ModifyConstant(method = "updateBossBarPlayers", constant = @Constant(doubleValue = 2304.0D), require = 0)
    private double createtimesCompat$gatewayBossBarRange(double original) {
        return square(CreateTimesCompatConfig.gatewayPlayerTrackingRadiusBlocks());
    }

    @ModifyConstant(method = "checkAbandonment", constant = @Constant(doubleValue = 2304.0D), require = 0)
    private double createtimesCompat$gatewayAbandonRange(double original) {
        return square(CreateTimesCompatConfig.gatewayPlayerTrackingRadiusBlocks());
    }

    /**
     * The targeted methods compare squared distances, so each radius is squared; for example, 32
     * blocks becomes 1024.
     */
    private static double square(double value) {
        return value * value;
    }
}
