// Stand-in for Curios: living entities' curio slots; a slot change removes the old stack's modifiers by id and adds the new one's (add-or-update), each through CurioAttributeModifierEvent.
package top.theillusivec4.curios.api;

import com.google.common.collect.*;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.neoforge.common.NeoForge;
import top.theillusivec4.curios.api.event.CurioAttributeModifierEvent;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
    private static final Map<LivingEntity, Handler> HANDLERS = new WeakHashMap<>();

    private CuriosApi() {
    }

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Every living entity gets an inventory in this stub, whereas Curios gives an empty
        // Optional to entities without curio slots.
        return Optional.of(HANDLERS.computeIfAbsent(entity, Handler::new));
    }

    public static Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id, ItemStack stack) {
        Multimap<Holder<Attribute>, AttributeModifier> modifiers = LinkedHashMultimap.create();
        // Reads the vanilla attribute-modifier component, while Curios reads its own curio
        // modifier component and the item's curio hooks.
        for (ItemAttributeModifiers.Entry entry : stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers()) {
            AttributeModifier m = entry.modifier();
            modifiers.put(entry.attribute(), new AttributeModifier(id.withSuffix("/" + m.id().getPath()), m.amount(), m.operation()));
        }
        return NeoForge.EVENT_BUS.post(new CurioAttributeModifierEvent(stack, slotContext, id, modifiers)).getModifiers();
    }

    private static final class Handler implements ICuriosItemHandler {
        private final LivingEntity entity;
        private final Map<String, ItemStack> slots = new TreeMap<>();

        Handler(LivingEntity entity) { this.entity = entity; }

        private static String key(String identifier, int index) { return identifier + "/" + index; }

        @Override
        public void setEquippedCurio(String identifier, int index, ItemStack stack) {
            // Any identifier and index are accepted here, and slots are created as needed; Curios
            // only fills slots that its slot definitions provide.
            ItemStack old = Objects.requireNonNullElse(slots.put(key(identifier, index), stack), ItemStack.EMPTY);
            SlotContext slotContext = new SlotContext(identifier, entity, index, false, true);
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("curios", key(identifier, index));
            apply(slotContext, id, old, (instance, modifier) -> instance.removeModifier(modifier.id()));
            apply(slotContext, id, stack, AttributeInstance::addOrUpdateTransientModifier);
        }

        private void apply(SlotContext slotContext, ResourceLocation id, ItemStack stack, BiConsumer<AttributeInstance, AttributeModifier> action) {
            if (!stack.isEmpty()) {
                getAttributeModifiers(slotContext, id, stack).forEach((attribute, modifier) -> {
                    AttributeInstance instance = entity.getAttribute(attribute);
                    if (instance != null) {
                        action.accept(instance, modifier);
                    }
                });
            }
        }

        @Override
        public List<SlotResult> findCurios(Item item) {
            List<SlotResult> results = new ArrayList<>();
            slots.forEach((key, stack) -> {
                if (!stack.isEmpty() && stack.is(item)) {
                    String[] parts = key.split("/");
                    results.add(new SlotResult(new SlotContext(parts[0], entity, Integer.parseInt(parts[1]), false, true)));
                }
            });
            return results;
        }
    }
}
