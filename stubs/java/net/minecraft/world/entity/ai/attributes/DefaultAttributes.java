// Stand-in for Minecraft: which attributes an entity type has: the vanilla ones, plus those EntityAttributeModificationEvent adds.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;

public final class DefaultAttributes {
    private static final Map<EntityType<?>, List<Holder<Attribute>>> ADDED = new HashMap<>();

    private DefaultAttributes() {
    }

    /**
     * Every type gets all of Attributes.ALL here; Minecraft gives each type only its own set.
     */
    public static List<Holder<Attribute>> getSupplier(EntityType<?> type) {
        List<Holder<Attribute>> all = new ArrayList<>(Attributes.ALL);
        all.addAll(ADDED.getOrDefault(type, List.of()));
        return all;
    }

    public static void add(EntityType<?> type, Holder<Attribute> attribute) {
        List<Holder<Attribute>> added = ADDED.computeIfAbsent(type, t -> new ArrayList<>());
        if (!added.contains(attribute)) {
            added.add(attribute);
        }
    }
}
