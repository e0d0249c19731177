// Stand-in for Minecraft: the built-in registries, in the order the loader fills them.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.*;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

/**
 * Only a few of Minecraft's built-in registries are created in this stub.
 */
public final class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<Attribute> ATTRIBUTE = create(Registries.ATTRIBUTE);
    public static final Registry<MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT);
    public static final Registry<Block> BLOCK = create(Registries.BLOCK);
    public static final Registry<Item> ITEM = create(Registries.ITEM);
    public static final Registry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE);
    public static final Registry<LootItemConditionType> LOOT_CONDITION_TYPE = create(Registries.LOOT_CONDITION_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB);

    private BuiltInRegistries() {
    }

    public static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key) {
        Registry<T> registry = new Registry<>(key);
        REGISTRY.registerHolder(key.location(), registry);
        return registry;
    }
}
