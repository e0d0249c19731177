/*
 * Holds static event handlers that block using held items, and travelling to dimensions, that
 * require a higher tier than the player has. Each handler asks WorldTierRules for the required
 * tier and whether this player may use it. When blocked, it cancels the event and, on the server
 * side only, shows the reason on the action bar.
 */
package com.valdedor.createtimescompat.tiers;

import java.util.Optional;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public final class TieredContentEvents {
    private TieredContentEvents() {
    }

    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        // Only the item in the hand that triggered the event is checked; the other hand does not
        // matter.
        Optional<CreateTimesTier> requiredTier = blockedItemRequirement(player, player.getItemInHand(event.getHand()));
        if (requiredTier.isEmpty()) {
            return;
        }

        event.setCanceled(true);
        // Along with cancelling, the FAIL result reports the interaction as failed.
        event.setCancellationResult(InteractionResult.FAIL);
        sendBlockedUseMessage(player, requiredTier.get());
    }

    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        // Uses the same held-item rule as right-clicking in the air, so a restricted item cannot
        // be used on a block either; the block is not checked.
        Optional<CreateTimesTier> requiredTier = blockedItemRequirement(player, player.getItemInHand(event.getHand()));
        if (requiredTier.isEmpty()) {
            return;
        }

        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.FAIL);
        sendBlockedUseMessage(player, requiredTier.get());
    }

    public static void onDimensionTravel(EntityTravelToDimensionEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        // Dimensions with no required tier return empty, so travel to them is never blocked here.
        WorldTierRules.requiredTierForDimension(event.getDimension()).ifPresent(requiredTier -> {
            if (WorldTierRules.canUse(player, requiredTier)) {
                return;
            }
            event.setCanceled(true);
            // The true flag sends the text to the action bar instead of chat, and the client-side
            // check keeps it to one message from the server.
            if (!player.level().isClientSide()) {
                player.displayClientMessage(WorldTierRules.blockedTravelMessage(player, requiredTier), true);
            }
        });
    }

    private static Optional<CreateTimesTier> blockedItemRequirement(Player player, ItemStack stack) {
        // Empty when the item has no requirement or the player meets it; otherwise it holds the
        // tier to name in the message.
        return WorldTierRules.requiredTierForItem(stack)
                .filter(requiredTier -> !WorldTierRules.canUse(player, requiredTier));
    }

    private static void sendBlockedUseMessage(Player player, CreateTimesTier requiredTier) {
        // The cancel above happens on both sides, but the message is sent only from the server.
        if (!player.level().isClientSide()) {
            player.displayClientMessage(WorldTierRules.blockedUseMessage(player, requiredTier), true);
        }
    }
}
