/*
 * Holds the tier gates for items and dimensions, the check of whether a player may pass a gate,
 * and the messages shown when one blocks them. A lookup maps a registry id to its required tier,
 * and an unlisted id gives an empty Optional, meaning no gate. canUse compares the player's own
 * tier against the requirement, and any admin passes. The three message builders share one
 * pattern: the required tier's display name, then the player's current tier's display name.
 */
package com.valdedor.createtimescompat.tiers;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class WorldTierRules {
    /**
     * Keyed by item registry id. Items not listed here have no tier requirement.
     */
    private static final Map<ResourceLocation, CreateTimesTier> ITEM_REQUIREMENTS = Map.ofEntries(
            Map.entry(id("undergarden", "catalyst"), CreateTimesTier.FRONTIER),
            Map.entry(id("irons_spellbooks", "furled_map_ice_spider_den"), CreateTimesTier.ASCENT),
            Map.entry(id("irons_spellbooks", "furled_map_citadel"), CreateTimesTier.ASCENT),
            Map.entry(id("cataclysm", "mech_eye"), CreateTimesTier.ASCENT),
            Map.entry(id("cataclysm", "monstrous_eye"), CreateTimesTier.ASCENT),
            Map.entry(id("cataclysm", "desert_eye"), CreateTimesTier.ASCENT),
            Map.entry(id("cataclysm", "void_eye"), CreateTimesTier.SUMMIT),
            Map.entry(id("cataclysm", "abyss_eye"), CreateTimesTier.SUMMIT),
            Map.entry(id("cataclysm", "flame_eye"), CreateTimesTier.SUMMIT),
            Map.entry(id("cataclysm", "cursed_eye"), CreateTimesTier.SUMMIT),
            Map.entry(id("cataclysm", "storm_eye"), CreateTimesTier.SUMMIT),
            Map.entry(id("deeperdarker", "ancient_compass"), CreateTimesTier.SUMMIT),
            Map.entry(id("fdbosses", "eye_of_malkuth"), CreateTimesTier.PINNACLE),
            Map.entry(id("fdbosses", "eye_of_geburah"), CreateTimesTier.PINNACLE),
            Map.entry(id("fdbosses", "eye_of_chesed"), CreateTimesTier.PINNACLE)
    );

    /**
     * Keyed by the dimension's location. Dimensions not listed, such as the overworld and the
     * nether, are always open.
     */
    private static final Map<ResourceLocation, CreateTimesTier> DIMENSION_REQUIREMENTS = Map.ofEntries(
            Map.entry(id("aether", "the_aether"), CreateTimesTier.FRONTIER),
            Map.entry(id("undergarden", "undergarden"), CreateTimesTier.FRONTIER),
            Map.entry(ResourceLocation.withDefaultNamespace("the_end"), CreateTimesTier.ASCENT),
            Map.entry(id("deeperdarker", "otherside"), CreateTimesTier.SUMMIT)
    );

    private WorldTierRules() {
    }

    public static Optional<CreateTimesTier> requiredTierForItem(ItemStack stack) {
        // An empty stack returns empty before the registry lookup, so it never matches an entry.
        if (stack.isEmpty()) {
            return Optional.empty();
        }

        return Optional.ofNullable(ITEM_REQUIREMENTS.get(BuiltInRegistries.ITEM.getKey(stack.getItem())));
    }

    public static Optional<CreateTimesTier> requiredTierForDimension(ResourceKey<Level> dimension) {
        return Optional.ofNullable(DIMENSION_REQUIREMENTS.get(dimension.location()));
    }

    /**
     * Admins pass first, so a creative player or one with permission level 2 or higher is never
     * blocked, whatever their tier.
     */
    public static boolean canUse(Player player, CreateTimesTier requiredTier) {
        return isAdminOverride(player) || CreateTimesTier.fromPlayer(player).isAtLeast(requiredTier);
    }

    public static boolean isAdminOverride(Player player) {
        return player.isCreative() || player.hasPermissions(2);
    }

    public static Component blockedUseMessage(Player player, CreateTimesTier requiredTier) {
        return Component.translatable(
                "message.createtimes_compat.requires_world_tier",
                requiredTier.displayName(),
                CreateTimesTier.fromPlayer(player).displayName()
        );
    }

    public static Component blockedTravelMessage(Player player, CreateTimesTier requiredTier) {
        return Component.translatable(
                "message.createtimes_compat.dimension_requires_world_tier",
                requiredTier.displayName(),
                CreateTimesTier.fromPlayer(player).displayName()
        );
    }

    public static Component blockedDamageMessage(Player player, CreateTimesTier requiredTier) {
        return Component.translatable(
                "message.createtimes_compat.damage_requires_world_tier",
                requiredTier.displayName(),
                CreateTimesTier.fromPlayer(player).displayName()
        );
    }

    /**
     * ResourceLocation.fromNamespaceAndPath rejects characters not allowed in a namespace or path,
     * so a bad literal in the tables fails when this class loads.
     */
    public static ResourceLocation id(String namespace, String path) {
        return ResourceLocation.fromNamespaceAndPath(namespace, path);
    }

    /**
     * Puts the path in the createtimes_compat namespace.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("createtimes_compat", path);
    }
}
