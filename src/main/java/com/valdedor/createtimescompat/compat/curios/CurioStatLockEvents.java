package com.valdedor.createtimescompat.compat.curios;

import com.valdedor.createtimescompat.tiers.WorldTierRules;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.event.CurioAttributeModifierEvent;

/**
 * The same curio item worn in several curio slots at once adds its stats only once; different items
 * each count. Every copy of an item gives its modifiers the same ids, so Curios' add-or-update keeps
 * one set of them, and a copy taken off removes none while another copy is still worn.
 */
public final class CurioStatLockEvents {
    private CurioStatLockEvents() {
    }

    public static void onCurioAttributeModifiers(CurioAttributeModifierEvent event) {
        List<SlotResult> worn = CuriosApi.getCuriosInventory(event.getSlotContext().entity())
                .map(curios -> curios.findCurios(event.getItemStack().getItem()))
                .orElse(List.of());
        List<Map.Entry<Holder<Attribute>, AttributeModifier>> modifiers = List.copyOf(event.getModifiers().entries());
        event.clearModifiers();
        // Curios changes the slot before posting the event, so a copy being taken off is no longer
        // in its slot.
        if (!worn.isEmpty() && worn.stream().noneMatch(result -> result.slotContext().equals(event.getSlotContext()))) {
            return;
        }
        ResourceLocation item = BuiltInRegistries.ITEM.getKey(event.getItemStack().getItem());
        for (int i = 0; i < modifiers.size(); i++) {
            AttributeModifier modifier = modifiers.get(i).getValue();
            ResourceLocation id = WorldTierRules.id("curio/" + item.getNamespace() + "/" + item.getPath() + "/" + i);
            event.addModifier(modifiers.get(i).getKey(), new AttributeModifier(id, modifier.amount(), modifier.operation()));
        }
    }
}
