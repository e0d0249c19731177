/*
 * Gates loot on the tier of whichever player the loot context can be tied to. test tries three
 * player sources in a fixed order and keeps the first non-null one. It then asks
 * CreateTimesTier.fromPlayer for that player's tier and compares it with the threshold the codec
 * read from the required "tier" field.
 */
package com.valdedor.createtimescompat.tiers.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.valdedor.createtimescompat.registry.ModLootConditions;
import com.valdedor.createtimescompat.tiers.CreateTimesTier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;
import net.minecraft.world.phys.Vec3;

/**
 * Loot condition that resolves a player from the loot context
 * (LAST_DAMAGE_PLAYER if present, ATTACKING_ENTITY if a player,
 * otherwise nearest player within 32 blocks of the loot origin)
 * and passes when the player is at or above {@link #tier}.
 */
public record MinPlayerWorldTierCondition(CreateTimesTier tier)
        implements LootItemCondition {

    public static final MapCodec<MinPlayerWorldTierCondition> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    CreateTimesTier.CODEC.fieldOf("tier").forGetter(MinPlayerWorldTierCondition::tier)
            ).apply(instance, MinPlayerWorldTierCondition::new));

    @Override
    public LootItemConditionType getType() {
        return ModLootConditions.MIN_PLAYER_WORLD_TIER.get();
    }

    @Override
    public boolean test(LootContext ctx) {
        // Earlier sources win: if LAST_DAMAGE_PLAYER is set, it is used even when ATTACKING_ENTITY
        // is a different player.
        Player player = ctx.getParamOrNull(LootContextParams.LAST_DAMAGE_PLAYER);
        if (player == null) {
            Entity attacker = ctx.getParamOrNull(LootContextParams.ATTACKING_ENTITY);
            // A non-player attacker, such as a mob, is ignored here and falls through to the
            // proximity search.
            if (attacker instanceof Player p) player = p;
        }
        if (player == null) {
            Vec3 origin = ctx.getParamOrNull(LootContextParams.ORIGIN);
            if (origin != null) {
                // The search radius is 32.0 blocks from the loot origin, so a player standing 40
                // blocks away is not found and the condition fails.
                player = ctx.getLevel().getNearestPlayer(origin.x, origin.y, origin.z, 32.0, false);
            }
        }
        // Reached when there is no killer player and either no ORIGIN parameter or nobody in
        // range.
        if (player == null) return false;
        // The player's tier must reach the configured threshold.
        return CreateTimesTier.fromPlayer(player).isAtLeast(tier);
    }
}
