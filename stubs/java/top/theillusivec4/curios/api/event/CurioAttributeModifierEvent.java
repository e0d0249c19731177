// Stand-in for Curios: fired each time a curio's attribute modifiers for a slot are collected.
package top.theillusivec4.curios.api.event;

import com.google.common.collect.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import top.theillusivec4.curios.api.SlotContext;

public class CurioAttributeModifierEvent extends Event {
    private final ItemStack stack;
    private final SlotContext slotContext;
    private final Multimap<Holder<Attribute>, AttributeModifier> modifiers;

    /**
     * The id argument is not kept, and only add and clear are offered, whereas Curios' event
     * exposes the id and can remove single modifiers.
     */
    public CurioAttributeModifierEvent(ItemStack stack, SlotContext slotContext, ResourceLocation id, Multimap<Holder<Attribute>, AttributeModifier> modifiers) {
        this.stack = stack;
        this.slotContext = slotContext;
        this.modifiers = LinkedHashMultimap.create(modifiers);
    }

    public ItemStack getItemStack() { return stack; }

    public SlotContext getSlotContext() { return slotContext; }

    public Multimap<Holder<Attribute>, AttributeModifier> getModifiers() { return Multimaps.unmodifiableMultimap(modifiers); }

    public boolean addModifier(Holder<Attribute> attribute, AttributeModifier modifier) { return modifiers.put(attribute, modifier); }

    public void clearModifiers() { modifiers.clear(); }
}
