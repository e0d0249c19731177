// Stand-in for NeoForge: lets listeners change an item stack's attribute modifiers.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.bus.api.Event;

public class ItemAttributeModifierEvent extends Event {
    private final ItemStack stack;
    private final List<ItemAttributeModifiers.Entry> entries;

    public ItemAttributeModifierEvent(ItemStack stack, ItemAttributeModifiers defaults) {
        this.stack = stack;
        this.entries = new ArrayList<>(defaults.modifiers());
    }

    public ItemStack getItemStack() { return stack; }

    /** An unmodifiable view of the current modifiers. */
    public List<ItemAttributeModifiers.Entry> getModifiers() { return Collections.unmodifiableList(entries); }

    /** Replaces the entry with the same attribute and modifier id in place, or adds it. */
    public void replaceModifier(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
        ItemAttributeModifiers.Entry replacement = new ItemAttributeModifiers.Entry(attribute, modifier, slot);
        for (int i = 0; i < entries.size(); i++) {
            ItemAttributeModifiers.Entry entry = entries.get(i);
            if (entry.attribute().equals(attribute) && entry.modifier().id().equals(modifier.id())) {
                entries.set(i, replacement);
                return;
            }
        }
        entries.add(replacement);
    }

    public ItemAttributeModifiers build() { return new ItemAttributeModifiers(List.copyOf(entries)); }
}
