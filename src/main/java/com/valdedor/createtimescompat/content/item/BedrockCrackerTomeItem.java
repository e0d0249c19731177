/*
 * Turns a right-click with the tome into a one-time enchant of the pickaxe in the opposite hand.
 * use first requires an item in the pickaxes tag, then looks up Bedrock Cracker in the level's
 * enchantment registry and refuses if the pickaxe already has it. Only the server enchants at
 * level 1, consumes one tome and messages the player. The tooltip adds two translated lines, and
 * the tome always renders with the enchantment glint.
 */
package com.valdedor.createtimescompat.content.item;

import com.valdedor.createtimescompat.registry.ModEnchantments;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

// Tome item that applies Bedrock Cracker to a pickaxe held in the other hand.
public class BedrockCrackerTomeItem extends Item {
    public BedrockCrackerTomeItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack tome = player.getItemInHand(hand);
        // The target is whichever hand the tome is not in, so the tome works from either hand.
        InteractionHand targetHand = hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        ItemStack target = player.getItemInHand(targetHand);
        if (!target.is(ItemTags.PICKAXES)) {
            // The message is sent only on the server, but both sides return fail.
            if (!level.isClientSide()) player.displayClientMessage(Component.translatable("message.createtimes_compat.bedrock_tome_needs_pickaxe"), true);
            return InteractionResultHolder.fail(tome);
        }

        // getHolderOrThrow throws if the BEDROCK_CRACKER key is not present in this level's
        // enchantment registry.
        Holder.Reference<Enchantment> enchantment = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(ModEnchantments.BEDROCK_CRACKER);
        // Any existing level blocks reapplying, so a tome is never used up on a pickaxe that
        // already has the enchantment.
        if (EnchantmentHelper.getItemEnchantmentLevel(enchantment, target) > 0) {
            if (!level.isClientSide()) player.displayClientMessage(Component.translatable("message.createtimes_compat.bedrock_tome_already_enchanted"), true);
            return InteractionResultHolder.fail(tome);
        }

        // Enchanting and consuming happen only on the server. sidedSuccess gives SUCCESS on the
        // client and CONSUME on the server.
        if (!level.isClientSide()) {
            target.enchant(enchantment, 1);
            tome.shrink(1);
            player.displayClientMessage(Component.translatable("message.createtimes_compat.bedrock_tome_applied"), true);
        }
        return InteractionResultHolder.sidedSuccess(tome, level.isClientSide());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("item.createtimes_compat.bedrock_cracker_tome.desc").withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("item.createtimes_compat.bedrock_cracker_tome.usage").withStyle(ChatFormatting.DARK_GRAY));
    }

    @Override
    public boolean isFoil(ItemStack stack) { return true; }
}
