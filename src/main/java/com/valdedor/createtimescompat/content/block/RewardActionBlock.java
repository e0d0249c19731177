/*
 * Implements a block that, when used with an empty hand on the server, grants timed effects chosen
 * by its Profile and then puts the block's item on a per-player cooldown. On the client it only
 * reports success. A player still on cooldown gets a message and a failed interaction with no
 * effects.
 */
package com.valdedor.createtimescompat.content.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

public class RewardActionBlock extends Block {
    /**
     * 2400 ticks is two minutes at the standard 20 ticks per second. The cooldown is keyed on the
     * block's item, so every block sharing that item shares it.
     */
    private static final int BLOCK_COOLDOWN_TICKS = 2400;
    private final Profile profile;

    public RewardActionBlock(BlockBehaviour.Properties properties, Profile profile) {
        super(properties);
        this.profile = profile;
    }

    @Override
    protected InteractionResult useWithoutItem(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            BlockHitResult hitResult) {
        // Effects are applied only on the server; the client returns success and gives no effects.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        if (player.getCooldowns().isOnCooldown(asItem())) {
            player.displayClientMessage(Component.translatable("message.createtimes_compat.cooling_down"), true);
            return InteractionResult.FAIL;
        }
        switch (profile) {
            case AETHERIC_STABILIZER -> {
                // Amplifier 1 is effect level II, and 1200 ticks is 60 seconds.
                player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 1200, 1));
                player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 1200, 0));
                player.displayClientMessage(Component.translatable("message.createtimes_compat.aetheric_stabilizer_core"), true);
            }
            case REALITY_ANCHOR -> {
                // Inflating the single-block box by 24 on every side covers a 49-block cube
                // centred on the block.
                for (Monster monster : level.getEntitiesOfClass(Monster.class, new AABB(pos).inflate(24.0))) {
                    monster.addTag("createtimes_reality_anchored");
                    monster.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, 0));
                    // Persistence stops these monsters from despawning naturally.
                    monster.setPersistenceRequired();
                }
                player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 600, 0));
                player.displayClientMessage(Component.translatable("message.createtimes_compat.reality_anchor"), true);
            }
            case PINNACLE_TROPHY -> {
                // Luck III and night vision last 3600 ticks, which is three minutes.
                player.addEffect(new MobEffectInstance(MobEffects.LUCK, 3600, 2));
                player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 3600, 0));
                player.displayClientMessage(Component.translatable("message.createtimes_compat.pinnacle_trophy_pedestal"), true);
            }
            case RESONANT_MANA -> {
                player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 1800, 2));
                player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 400, 0));
                player.displayClientMessage(Component.translatable("message.createtimes_compat.resonant_mana_battery"), true);
            }
        }
        // Reached only after one of the branches above, so every successful use starts the
        // cooldown.
        player.getCooldowns().addCooldown(asItem(), BLOCK_COOLDOWN_TICKS);
        return InteractionResult.SUCCESS;
    }

    /**
     * Fixed per block instance in the constructor and selects which branch useWithoutItem runs.
     */
    public enum Profile {
        AETHERIC_STABILIZER,
        REALITY_ANCHOR,
        PINNACLE_TROPHY,
        RESONANT_MANA
    }
}
