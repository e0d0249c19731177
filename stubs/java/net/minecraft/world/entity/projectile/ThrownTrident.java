// Stand-in for Minecraft: a thrown trident; its weapon is the trident itself.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownTrident extends AbstractArrow {
    public ThrownTrident(Level level, LivingEntity shooter, ItemStack pickupItemStack) {
        super(EntityType.TRIDENT, shooter, level, pickupItemStack, pickupItemStack);
    }

    public ItemStack getWeaponItem() { return getPickupItemStackOrigin(); }
}
