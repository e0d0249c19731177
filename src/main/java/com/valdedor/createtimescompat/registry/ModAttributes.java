/*
 * Declares four synced attributes in the createtimes_compat namespace through one
 * DeferredRegister. The register must be attached to the mod event bus before these holders
 * resolve.
 */
package com.valdedor.createtimescompat.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES =
        DeferredRegister.create(Registries.ATTRIBUTE, "createtimes_compat");

    /**
     * Defaults to 0, and RangedAttribute clamps values to [-0.95, 10], so the value never reaches
     * -1. setSyncable sends the value to clients.
     */
    public static final DeferredHolder<Attribute, Attribute> EFFECT_DURATION = ATTRIBUTES.register("effect_duration",
        () -> new RangedAttribute("attribute.name.createtimes_compat.effect_duration", 0.0D, -0.95D, 10.0D)
            .setSyncable(true));

    /**
     * Clamped to [0, 1] with a default of 0.
     */
    public static final DeferredHolder<Attribute, Attribute> BLOCK_DROPS_TO_EXPERIENCE =
        ATTRIBUTES.register("block_drops_to_experience", () -> new RangedAttribute(
            "attribute.name.createtimes_compat.block_drops_to_experience", 0.0D, 0.0D, 1.0D)
            .setSyncable(true));

    /**
     * Also clamped to [0, 1] with a default of 0.
     */
    public static final DeferredHolder<Attribute, Attribute> ATTACK_TO_ARMOR_CONVERSION =
        ATTRIBUTES.register("attack_to_armor_conversion", () -> new RangedAttribute(
            "attribute.name.createtimes_compat.attack_to_armor_conversion", 0.0D, 0.0D, 1.0D)
            .setSyncable(true));

    /**
     * Clamped to [0, 16], so extra modifiers cannot push the value past 16.
     */
    public static final DeferredHolder<Attribute, Attribute> BONUS_LOOT_ROLLS = ATTRIBUTES.register("bonus_loot_rolls",
        () -> new RangedAttribute("attribute.name.createtimes_compat.bonus_loot_rolls", 0.0D, 0.0D, 16.0D)
            .setSyncable(true));

    private ModAttributes() {
    }
}
