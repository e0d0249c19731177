/*
 * Holds only keys. The tests resolve them through the level's enchantment registry, so each key
 * needs matching enchantment data when it is looked up.
 */
package com.valdedor.createtimescompat.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Keys of the enchantments this mod ships as data, under data/createtimes_compat/enchantment.
 */
public final class ModEnchantments {
    public static final ResourceKey<Enchantment> BEDROCK_CRACKER = key("bedrock_cracker");
    public static final ResourceKey<Enchantment> MACH_SPEED = key("mach_speed");

    private ModEnchantments() {
    }

    /**
     * Every key goes into the createtimes_compat namespace, with the path naming the data entry.
     */
    private static ResourceKey<Enchantment> key(String path) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("createtimes_compat", path));
    }
}
