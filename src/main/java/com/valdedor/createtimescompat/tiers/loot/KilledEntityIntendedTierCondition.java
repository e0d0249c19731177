/*
 * Gates loot on the tier recorded for the killed entity. The codec supplies the threshold, getType
 * ties the record to its registered condition type, and test compares the entity's recorded tier
 * against that threshold.
 */
package com.valdedor.createtimescompat.tiers.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.valdedor.createtimescompat.registry.ModLootConditions;
import com.valdedor.createtimescompat.tiers.CreateTimesTier;
import com.valdedor.createtimescompat.tiers.TieredEntityEvents;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

/**
 * Loot condition that reads the "intended tier" recorded for the killed
 * living entity and passes when that tier is at or above {@link #tier}.
 * Entities without a recorded intended tier never pass.
 */
public record KilledEntityIntendedTierCondition(CreateTimesTier tier) implements LootItemCondition {

    /**
     * Serialized form is an object with one required "tier" key, decoded through
     * CreateTimesTier.CODEC; a missing or invalid key fails decoding rather than defaulting.
     */
    public static final MapCodec<KilledEntityIntendedTierCondition> CODEC =
            RecordCodecBuilder.mapCodec(inst -> inst.group(
                    CreateTimesTier.CODEC.fieldOf("tier").forGetter(KilledEntityIntendedTierCondition::tier)
            ).apply(inst, KilledEntityIntendedTierCondition::new));

    @Override
    public LootItemConditionType getType() {
        return ModLootConditions.KILLED_ENTITY_INTENDED_TIER.get();
    }

    @Override
    public boolean test(LootContext context) {
        // When the context carries no THIS_ENTITY, getParamOrNull yields null and the instanceof
        // check below is false, so the condition fails instead of throwing.
        Entity killed = context.getParamOrNull(LootContextParams.THIS_ENTITY);
        if (!(killed instanceof LivingEntity living)) return false;
        // The direction matters: the entity's recorded tier must meet the configured threshold, so
        // an entity recorded at a higher tier passes a lower-tier condition.
        return TieredEntityEvents.intendedTier(living)
                .map(at -> at.isAtLeast(tier))
                .orElse(false);
    }
}
