package com.valdedor.createtimescompat.compat.curios;

import java.util.List;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.event.CurioAttributeModifierEvent;

/**
 * The same curio item worn in several curio slots at once adds its stats only once: the first slot
 * that holds it keeps its modifiers and the other copies add none.
 */
public final class CurioStatLockEvents {
    private CurioStatLockEvents() {
    }

    public static void onCurioAttributeModifiers(CurioAttributeModifierEvent event) {
        CuriosApi.getCuriosInventory(event.getSlotContext().entity()).ifPresent(curios -> {
            List<SlotResult> worn = curios.findCurios(event.getItemStack().getItem());
            if (!worn.isEmpty() && !worn.get(0).slotContext().equals(event.getSlotContext())) {
                event.clearModifiers();
            }
        });
    }
}
