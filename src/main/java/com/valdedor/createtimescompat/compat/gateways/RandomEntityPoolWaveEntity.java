/*
 * Parses a wave entry made of a list of entity types and a count, and registers it with the
 * gateway wave codec. At spawn time it builds one entity from a randomly drawn pool member on each
 * call. getCount tells the gateway how many entities the wave asks for.
 */
package com.valdedor.createtimescompat.compat.gateways;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.shadowsoffire.gateways.entity.GatewayEntity;
import dev.shadowsoffire.gateways.gate.WaveEntity;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

/**
 * A gateway wave entry that spawns, for each of its count, one entity type drawn at random from
 * its pool. Referenced in gateway JSON as createtimes_compat:random_entity_pool.
 */
public record RandomEntityPoolWaveEntity(List<EntityType<?>> pool, int count) implements WaveEntity {
    /**
     * Every pool name must be a registered entity type, so an unknown id makes parsing fail. A
     * missing count becomes 1.
     */
    public static final Codec<RandomEntityPoolWaveEntity> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            BuiltInRegistries.ENTITY_TYPE.byNameCodec().listOf().fieldOf("pool").forGetter(RandomEntityPoolWaveEntity::pool),
            Codec.INT.optionalFieldOf("count", 1).forGetter(RandomEntityPoolWaveEntity::count)
    ).apply(inst, RandomEntityPoolWaveEntity::new));

    /**
     * Has to run before any gateway data using this type id is parsed, or the dispatch codec
     * cannot resolve the type.
     */
    public static void registerCodec() {
        WaveEntity.CODEC.register(ResourceLocation.fromNamespaceAndPath("createtimes_compat", "random_entity_pool"), CODEC);
    }

    @Override
    public LivingEntity createEntity(ServerLevel level, GatewayEntity gate) {
        // Each call draws afresh and uniformly: with a pool of zombie and wither, nextInt(2)
        // returns 0 or 1, so each type has one chance in two per entity.
        Entity entity = pool.get(level.getRandom().nextInt(pool.size())).create(level);
        // A drawn type whose entity is not living yields null instead.
        return entity instanceof LivingEntity living ? living : null;
    }

    @Override
    public MutableComponent getDescription() {
        // Only the count goes into the translation; the pool's types are not shown.
        return Component.translatable("createtimes_compat.gateways.random_entity_pool", count);
    }

    @Override
    public boolean shouldFinalizeSpawn() {
        return true;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Codec<? extends WaveEntity> getCodec() {
        return CODEC;
    }
}
