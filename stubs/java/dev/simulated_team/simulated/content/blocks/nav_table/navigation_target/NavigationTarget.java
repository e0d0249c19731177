// Stand-in for Simulated: something a nav table can steer towards, carried by an item.
package dev.simulated_team.simulated.content.blocks.nav_table.navigation_target;

import dev.simulated_team.simulated.content.blocks.nav_table.NavTableBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public interface NavigationTarget {
    Vec3 getTarget(NavTableBlockEntity navBE, ItemStack self);

    default double distanceToTarget(NavTableBlockEntity navBE) {
        Vec3 target = navBE.getTargetPosition(true);
        return target == null ? -1.0D : navBE.getProjectedSelfPos().distanceTo(target);
    }
}
