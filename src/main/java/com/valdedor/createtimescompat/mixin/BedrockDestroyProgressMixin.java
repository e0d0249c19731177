/*
 * Injects at the start of BlockBehaviour.getDestroyProgress. The result is replaced only for
 * bedrock mined with a main-hand pickaxe that carries Bedrock Cracker. Every other case falls
 * through to vanilla, which leaves bedrock unbreakable.
 */
package com.valdedor.createtimescompat.mixin;

import com.valdedor.createtimescompat.registry.ModEnchantments;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Lets Bedrock Cracker-enchanted pickaxes mine bedrock, as if it had obsidian hardness.
@Mixin(BlockBehaviour.class)
public class BedrockDestroyProgressMixin {
    private static final float OBSIDIAN_HARDNESS = 50.0f;

    @Inject(method = "getDestroyProgress", at = @At("HEAD"), cancellable = true)
    private void createtimes_compat$bedrockCrackerProgress(BlockState state, Player player, BlockGetter level, BlockPos pos, CallbackInfoReturnable<Float> cir) {
        if (!state.is(Blocks.BEDROCK)) return;
        ItemStack stack = player.getMainHandItem();
        // Only the main hand is checked, so an enchanted pickaxe in the off hand has no effect.
        if (stack.isEmpty() || !stack.is(ItemTags.PICKAXES)) return;
        // getHolder is used instead of getHolderOrThrow, so a missing enchantment yields false
        // instead of throwing.
        boolean hasEnchantment = player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(ModEnchantments.BEDROCK_CRACKER).map(enchantment -> EnchantmentHelper.getItemEnchantmentLevel(enchantment, stack) > 0).orElse(false);
        if (hasEnchantment) {
            // Follows vanilla's correct-tool formula, speed divided by hardness divided by 30,
            // with hardness fixed at 50. For example, a dig speed of 8 gives 8/50/30, about 0.0053
            // progress per tick, or roughly 188 ticks to break.
            cir.setReturnValue(player.getDigSpeed(state, pos) / OBSIDIAN_HARDNESS / 30.0f);
        }
    }
}
