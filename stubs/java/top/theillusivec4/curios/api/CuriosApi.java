// Stand-in for Curios: each living entity's curio slots; equipping re-applies every worn curio's modifiers, each passed through CurioAttributeModifierEvent.
package top.theillusivec4.curios.api;

import com.google.common.collect.*;
import java.util.*;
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
        return Optional.of(HANDLERS.computeIfAbsent(entity, Handler::new));
    }

    private static final class Handler implements ICuriosItemHandler {
        private final LivingEntity entity;
        private final Map<String, ItemStack> slots = new TreeMap<>();
        private Multimap<Holder<Attribute>, AttributeModifier> applied = LinkedHashMultimap.create();

        Handler(LivingEntity entity) { this.entity = entity; }

        private static String key(String identifier, int index) { return identifier + "/" + index; }

        @Override
        public void setEquippedCurio(String identifier, int index, ItemStack stack) {
            slots.put(key(identifier, index), stack);
            applied.forEach((attribute, modifier) -> entity.getAttribute(attribute).removeModifier(modifier.id()));
            applied = LinkedHashMultimap.create();
            for (SlotResult result : results(null)) {
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath("curios", key(result.slotContext().identifier(), result.slotContext().index()));
                Multimap<Holder<Attribute>, AttributeModifier> modifiers = LinkedHashMultimap.create();
                for (ItemAttributeModifiers.Entry entry : result.stack().getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers()) {
                    AttributeModifier m = entry.modifier();
                    modifiers.put(entry.attribute(), new AttributeModifier(id.withSuffix("/" + m.id().getPath()), m.amount(), m.operation()));
                }
                CurioAttributeModifierEvent event = NeoForge.EVENT_BUS.post(new CurioAttributeModifierEvent(result.stack(), result.slotContext(), id, modifiers));
                event.getModifiers().forEach((attribute, modifier) -> {
                    AttributeInstance instance = entity.getAttribute(attribute);
                    if (instance != null) {
                        instance.addTransientModifier(modifier);
                        applied.put(attribute, modifier);
                    }
                });
            }
        }

        @Override
        public List<SlotResult> findCurios(Item item) { return results(item); }

        private List<SlotResult> results(Item item) {
            List<SlotResult> results = new ArrayList<>();
            slots.forEach((key, stack) -> {
                if (!stack.isEmpty() && (item == null || stack.is(item))) {
                    String[] parts = key.split("/");
                    results.add(new SlotResult(new SlotContext(parts[0], entity, Integer.parseInt(parts[1]), false, true), stack));
                }
            });
            return results;
        }
    }
}
