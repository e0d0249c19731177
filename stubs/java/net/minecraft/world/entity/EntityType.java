// Stand-in for Minecraft: entity types, registered under their vanilla ids.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", null);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new);
    public static final EntityType<Wolf> WOLF = register("wolf", Wolf::new);
    public static final EntityType<WitherBoss> WITHER = register("wither", WitherBoss::new);
    public static final EntityType<ItemEntity> ITEM = register("item", null);
    public static final EntityType<Arrow> ARROW = register("arrow", null);
    public static final EntityType<ThrownTrident> TRIDENT = register("trident", null);

    private final EntityFactory<T> factory;

    public EntityType(EntityFactory<T> factory) { this.factory = factory; }

    private static <T extends Entity> EntityType<T> register(String path, EntityFactory<T> factory) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(path), new EntityType<>(factory));
    }

    /**
     * Gives null for item, arrow and trident here, which Minecraft creates; player gives null in
     * both.
     */
    public T create(Level level) { return factory == null ? null : factory.create(this, level); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
