package com.valdedor.createtimescompat.compat.gateways;

import com.valdedor.createtimescompat.CreateTimesCompatHooks;
import com.valdedor.createtimescompat.tiers.CreateTimesTier;

import dev.shadowsoffire.gateways.event.GateEvent;
import dev.shadowsoffire.gateways.item.GatePearlItem;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Marks gateway wave mobs, and carries the world tier of the player who opened the gateway onto
 * them. The tier is recorded when a gate pearl is used, since only that handler may read
 * Apotheosis; it is kept here rather than on the player, whose own persistent data would make the
 * player count as a tiered target.
 */
public final class GatewaysCompatEvents {
    private static final Map<UUID, String> OPENER_TIERS = new ConcurrentHashMap<>();

    private GatewaysCompatEvents() {
    }

    public static void onWaveEntitySpawned(GateEvent.WaveEntitySpawned event) {
        LivingEntity mob = event.getWaveEntity();
        mob.addTag(CreateTimesCompatHooks.GATEWAY_MOB_TAG);
        Player opener = event.getEntity().summonerOrClosest();
        String tier = opener == null ? null : OPENER_TIERS.get(opener.getUUID());
        if (tier != null) {
            mob.getPersistentData().putString(CreateTimesCompatHooks.GATEWAY_TIER_KEY, tier);
        }
    }

    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        if (event.getItemStack().getItem() instanceof GatePearlItem) {
            OPENER_TIERS.put(player.getUUID(), CreateTimesTier.fromPlayer(player).id());
        }
    }
}
