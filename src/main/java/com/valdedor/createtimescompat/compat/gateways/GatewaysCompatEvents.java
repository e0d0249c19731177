package com.valdedor.createtimescompat.compat.gateways;

import com.valdedor.createtimescompat.CreateTimesCompatHooks;
import com.valdedor.createtimescompat.tiers.CreateTimesTier;

import dev.shadowsoffire.gateways.event.GateEvent;
import dev.shadowsoffire.gateways.item.GatePearlItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Marks gateway wave mobs, and carries the world tier of the player who opened the gateway onto
 * them. The tier is recorded when a gate pearl is used, since only that handler may read
 * Apotheosis.
 */
public final class GatewaysCompatEvents {
    private GatewaysCompatEvents() {
    }

    public static void onWaveEntitySpawned(GateEvent.WaveEntitySpawned event) {
        LivingEntity mob = event.getWaveEntity();
        mob.addTag(CreateTimesCompatHooks.GATEWAY_MOB_TAG);
        Player opener = event.getEntity().summonerOrClosest();
        if (opener != null && opener.getPersistentData().contains(CreateTimesCompatHooks.GATEWAY_TIER_KEY)) {
            mob.getPersistentData().putString(CreateTimesCompatHooks.GATEWAY_TIER_KEY,
                    opener.getPersistentData().getString(CreateTimesCompatHooks.GATEWAY_TIER_KEY));
        }
    }

    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        if (event.getItemStack().getItem() instanceof GatePearlItem) {
            player.getPersistentData().putString(CreateTimesCompatHooks.GATEWAY_TIER_KEY, CreateTimesTier.fromPlayer(player).id());
        }
    }
}
