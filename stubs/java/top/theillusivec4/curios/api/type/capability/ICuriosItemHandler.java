// Stand-in for Curios: an entity's curio slots.
package top.theillusivec4.curios.api.type.capability;

import java.util.List;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.SlotResult;

public interface ICuriosItemHandler {
    void setEquippedCurio(String identifier, int index, ItemStack stack);

    List<SlotResult> findCurios(Item item);
}
