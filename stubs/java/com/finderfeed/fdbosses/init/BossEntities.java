// Stand-in for FDBosses: its boss entity types.
package com.finderfeed.fdbosses.init;

import com.finderfeed.fdbosses.content.entities.chesed_boss.ChesedEntity;
import com.finderfeed.fdbosses.content.entities.geburah.GeburahEntity;
import com.finderfeed.fdbosses.content.entities.malkuth_boss.MalkuthEntity;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;

public final class BossEntities {
    public static final EntityType<ChesedEntity> CHESED = register("chesed", ChesedEntity::new);
    public static final EntityType<GeburahEntity> GEBURAH = register("geburah", GeburahEntity::new);
    public static final EntityType<MalkuthEntity> MALKUTH = register("malkuth", MalkuthEntity::new);

    private BossEntities() {
    }

    private static <T extends Entity> EntityType<T> register(String path, EntityType.EntityFactory<T> factory) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("fdbosses", path), new EntityType<>(factory));
    }
}
