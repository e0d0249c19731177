/*
 * Rescales attribute modifiers on items registered under the hazennstuff namespace when their
 * modifiers are queried, and leaves every other namespace alone. The handler first checks the
 * item's registry namespace and whether it has an attack damage, armor or armor toughness entry.
 * It then walks the modifiers and swaps each eligible flat bonus for a scaled copy that keeps its
 * id, operation and slot.
 */
package com.valdedor.createtimescompat.compat.hazennstuff;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;

/** Scales selected vanilla stats on Hazennstuff gear without touching other mods' items. */
public final class HazenItemStatScaler {
    private static final String HAZEN_NAMESPACE = "hazennstuff";
    /**
     * Factors per attribute. Attributes absent here are left unscaled, and a factor of exactly
     * 1.0, as for knockback, is skipped rather than rewritten.
     */
    private static final Map<Holder<Attribute>, Double> MULTIPLIERS = Map.of(
            Attributes.ATTACK_DAMAGE, 1.30D,
            Attributes.ATTACK_KNOCKBACK, 1.0D,
            Attributes.ARMOR, 0.70D,
            Attributes.ARMOR_TOUGHNESS, 0.70D,
            Attributes.KNOCKBACK_RESISTANCE, 0.60D,
            Attributes.MAX_HEALTH, 0.60D
    );

    private HazenItemStatScaler() {
    }

    public static void onItemAttributeModifiers(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();
        if (!isHazenItem(stack.getItem()) || !isWeaponOrArmor(event.getModifiers())) {
            return;
        }

        for (ItemAttributeModifiers.Entry entry : event.getModifiers()) {
            AttributeModifier modifier = entry.modifier();
            Double multiplier = MULTIPLIERS.get(entry.attribute());
            // Only positive ADD_VALUE amounts are scaled, so percentage bonuses and penalties pass
            // through unchanged.
            if (multiplier == null
                    || multiplier == 1.0D
                    || modifier.operation() != AttributeModifier.Operation.ADD_VALUE
                    || modifier.amount() <= 0.0D) {
                continue;
            }

            // Reusing the modifier id makes the replacement take the original's place. For
            // example, an 8.0 attack damage bonus becomes 10.4 and a 5.0 armor bonus becomes 3.5.
            event.replaceModifier(
                    entry.attribute(),
                    new AttributeModifier(
                            modifier.id(),
                            modifier.amount() * multiplier,
                            modifier.operation()
                    ),
                    entry.slot()
            );
        }
    }

    private static boolean isHazenItem(Item item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        return HAZEN_NAMESPACE.equals(id.getNamespace());
    }

    /**
     * An item counts as weapon or armor as soon as any one entry targets attack damage, armor or
     * armor toughness; an empty modifier list returns false.
     */
    private static boolean isWeaponOrArmor(Iterable<ItemAttributeModifiers.Entry> modifiers) {
        for (ItemAttributeModifiers.Entry entry : modifiers) {
            Holder<Attribute> attribute = entry.attribute();
            if (attribute.equals(Attributes.ATTACK_DAMAGE)
                    || attribute.equals(Attributes.ARMOR)
                    || attribute.equals(Attributes.ARMOR_TOUGHNESS)) {
                return true;
            }
        }
        return false;
    }
}
