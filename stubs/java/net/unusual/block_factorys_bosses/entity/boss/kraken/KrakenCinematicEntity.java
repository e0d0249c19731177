// Stand-in for Bosses Rise: the camera entity of the Kraken's cinematic, owned by a Kraken.
package net.unusual.block_factorys_bosses.entity.boss.kraken;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class KrakenCinematicEntity extends Monster {
    public static final EntityType<KrakenCinematicEntity> TYPE = Registry.register(BuiltInRegistries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("block_factorys_bosses", "kraken_cinematic"), new EntityType<>(KrakenCinematicEntity::new));

    public KrakenCinematicEntity(EntityType<? extends KrakenCinematicEntity> type, Level level) { super(type, level); }

    public void setOwner(KrakenEntity owner) { }
}
