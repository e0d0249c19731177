// Stand-in for Minecraft: arrows and tridents, which remember the weapon they came from.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    private final ItemStack pickupItemStack;

    /**
     * firedFromWeapon is dropped here, while Minecraft keeps it as the weapon item.
     */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        super(type, level);
        setOwner(owner);
        setPos(owner.getX(), owner.getY() + 1.5D, owner.getZ());
        this.pickupItemStack = pickupItemStack.copy();
    }

    protected ItemStack getPickupItemStackOrigin() { return pickupItemStack; }
}
