// Stand-in for Bosses Rise: the Kraken boss.
package net.unusual.block_factorys_bosses.entity.boss.kraken;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class KrakenEntity extends Monster {
    public static final EntityType<KrakenEntity> TYPE = Registry.register(BuiltInRegistries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("block_factorys_bosses", "kraken"), new EntityType<>(KrakenEntity::new));

    public KrakenEntity(EntityType<? extends KrakenEntity> type, Level level) { super(type, level); }
}
