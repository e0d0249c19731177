// Stand-in for Simulated: the nav table; it steers towards the target of the item it holds.
package dev.simulated_team.simulated.content.blocks.nav_table;

import dev.simulated_team.simulated.content.blocks.nav_table.navigation_target.NavigationTarget;
import dev.simulated_team.simulated.index.SimRegistries;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class NavTableBlockEntity extends BlockEntity {
    private ItemStack heldItem = ItemStack.EMPTY;

    public NavTableBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

    public void setHeldItem(ItemStack heldItem) { this.heldItem = heldItem; }

    public Vec3 getTargetPosition(boolean project) {
        NavigationTarget target = heldItem.get(SimRegistries.TARGET);
        return target == null ? null : target.getTarget(this, heldItem);
    }

    public Vec3 getProjectedSelfPos() { return getBlockPos().getCenter(); }
}
