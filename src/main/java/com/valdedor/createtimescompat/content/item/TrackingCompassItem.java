/*
 * Extends the vanilla compass so it can follow another player. Right-clicking a player on the
 * server stores that player's UUID, name and dimension in the stack's custom data, and points the
 * lodestone tracker at their block position. Every server inventory tick reads the stored UUID
 * and, if that player is online, binds again to refresh the position and dimension.
 * SimulatedNavigationCompat.ensureNavigationTarget runs after each bind and on every tick on both
 * sides. The tooltip shows the bound name and last dimension, or a generic description while
 * unbound.
 */
package com.valdedor.createtimescompat.content.item;

import com.valdedor.createtimescompat.compat.simulated.SimulatedNavigationCompat;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CompassItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.LodestoneTracker;
import net.minecraft.world.level.Level;

// Compass variant that can lock onto a player and update its navigation target.
public class TrackingCompassItem extends CompassItem {
    /**
     * Keys inside the CUSTOM_DATA component. Only TARGET_UUID drives tracking; the name and
     * dimension are read only by the tooltip.
     */
    private static final String TARGET_UUID = "TargetUuid";
    private static final String TARGET_NAME = "TargetName";
    private static final String TARGET_DIMENSION = "TargetDimension";

    public TrackingCompassItem(Properties properties) { super(properties); }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity interactionTarget, InteractionHand usedHand) {
        // Only players can be bound; any other entity returns PASS so other interactions can still
        // run.
        if (interactionTarget instanceof Player trackedPlayer) {
            if (!player.level().isClientSide()) {
                // A creative player's stack is handed in as a copy, so the held stack is bound.
                bindToPlayer(player.getItemInHand(usedHand), trackedPlayer);
                player.displayClientMessage(Component.translatable("message.createtimes_compat.tracking_compass_bound", trackedPlayer.getGameProfile().getName()), true);
            }
            return InteractionResult.sidedSuccess(player.level().isClientSide());
        }
        return InteractionResult.PASS;
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);
        // This runs before the client-side return, so it happens on both sides every tick.
        SimulatedNavigationCompat.ensureNavigationTarget(stack);
        if (level.isClientSide()) return;
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        // contains is checked first so that copyTag, which builds a copy of the tag, is skipped on
        // unbound compasses.
        if (data == null || !data.contains(TARGET_UUID)) return;
        CompoundTag tag = data.copyTag();
        if (!tag.hasUUID(TARGET_UUID)) return;
        MinecraftServer server = level.getServer();
        if (server == null) return;
        // An offline target gives null, which leaves the last stored position, name and dimension
        // unchanged, so the needle keeps pointing where that player was last bound.
        ServerPlayer target = server.getPlayerList().getPlayer(tag.getUUID(TARGET_UUID));
        if (target != null) bindToPlayer(stack, target);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data == null || !data.contains(TARGET_NAME)) {
            tooltip.add(Component.translatable("item.createtimes_compat.tracking_compass.desc").withStyle(ChatFormatting.GRAY));
            return;
        }
        CompoundTag tag = data.copyTag();
        tooltip.add(Component.translatable("item.createtimes_compat.tracking_compass.bound", tag.getString(TARGET_NAME)).withStyle(ChatFormatting.AQUA));
        // The dimension is shown as its raw resource location string, for example
        // minecraft:the_nether.
        if (tag.contains(TARGET_DIMENSION)) tooltip.add(Component.literal(tag.getString(TARGET_DIMENSION)).withStyle(ChatFormatting.DARK_GRAY));
    }

    /**
     * Sets a new tag as the whole custom data, so any other keys already on the stack are dropped.
     */
    private static void bindToPlayer(ItemStack stack, Player target) {
        CompoundTag tag = new CompoundTag();
        tag.putUUID(TARGET_UUID, target.getUUID());
        tag.putString(TARGET_NAME, target.getGameProfile().getName());
        tag.putString(TARGET_DIMENSION, target.level().dimension().location().toString());
        CustomData.set(DataComponents.CUSTOM_DATA, stack, tag);
        // tracked is false, so vanilla does not clear this target when no lodestone stands at the
        // position. The position is a snapshot that only the next bind refreshes.
        stack.set(DataComponents.LODESTONE_TRACKER, new LodestoneTracker(Optional.of(GlobalPos.of(target.level().dimension(), target.blockPosition())), false));
        SimulatedNavigationCompat.ensureNavigationTarget(stack);
    }
}
