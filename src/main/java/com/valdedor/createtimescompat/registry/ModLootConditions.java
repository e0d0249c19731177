package com.valdedor.createtimescompat.registry;

import com.valdedor.createtimescompat.tiers.loot.KilledEntityIntendedTierCondition;
import com.valdedor.createtimescompat.tiers.loot.MinPlayerWorldTierCondition;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers two loot condition types in the createtimes_compat namespace. Each type wraps a
 * condition class's codec, so loot tables can refer to the conditions by id, and the register must
 * be attached to the mod bus before those ids exist.
 */
public final class ModLootConditions {
    public static final DeferredRegister<LootItemConditionType> LOOT_CONDITION_TYPES =
        DeferredRegister.create(Registries.LOOT_CONDITION_TYPE, "createtimes_compat");

    /**
     * Loot table JSON selects this condition by createtimes_compat:min_player_world_tier, and
     * MinPlayerWorldTierCondition.CODEC decodes its fields.
     */
    public static final DeferredHolder<LootItemConditionType, LootItemConditionType> MIN_PLAYER_WORLD_TIER =
        LOOT_CONDITION_TYPES.register(
            "min_player_world_tier",
            () -> new LootItemConditionType(MinPlayerWorldTierCondition.CODEC)
        );

    /**
     * Referenced as createtimes_compat:killed_entity_intended_tier and decoded by
     * KilledEntityIntendedTierCondition.CODEC.
     */
    public static final DeferredHolder<LootItemConditionType, LootItemConditionType>
        KILLED_ENTITY_INTENDED_TIER = LOOT_CONDITION_TYPES.register(
            "killed_entity_intended_tier",
            () -> new LootItemConditionType(KilledEntityIntendedTierCondition.CODEC)
        );

    private ModLootConditions() {
    }
}
