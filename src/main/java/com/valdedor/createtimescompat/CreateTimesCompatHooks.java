/*
 * Recognises gateway-spawned mobs: an entity counts as one when its scoreboard tags contain either
 * the current tag or the legacy Gateway of Doom tag, and null gives false. GATEWAY_TIER_KEY names
 * the persistent-data key that marks tiered gateway mobs.
 */
package com.valdedor.createtimescompat;

import net.minecraft.world.entity.Entity;

public final class CreateTimesCompatHooks {
    public static final String GATEWAY_MOB_TAG = "createtimes_gateway_mob";
    public static final String GATEWAY_TIER_KEY = "createtimes_gateway_world_tier";
    public static final String LEGACY_GATEWAY_OF_DOOM_MOB_TAG = "gateway_of_doom_mob";

    private CreateTimesCompatHooks() {
    }

    public static boolean isGatewayMob(Entity entity) {
        return entity != null
                && (entity.getTags().contains(GATEWAY_MOB_TAG)
                || entity.getTags().contains(LEGACY_GATEWAY_OF_DOOM_MOB_TAG));
    }
}
