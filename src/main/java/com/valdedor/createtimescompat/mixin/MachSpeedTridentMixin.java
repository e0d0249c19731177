/*
 * After Projectile.shootFromRotation sets the launch velocity, the projectile is checked for being
 * a thrown trident. Its velocity is then scaled by the Mach Speed level on its weapon item. Other
 * projectiles and tridents without the enchantment are left unchanged.
 */
package com.valdedor.createtimescompat.mixin;

import com.valdedor.createtimescompat.registry.ModEnchantments;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Increases thrown Trident velocity for the custom Mach Speed enchantment.
@Mixin(Projectile.class)
public class MachSpeedTridentMixin {
    @Inject(method = "shootFromRotation", at = @At("RETURN"))
    private void createtimes_compat$scaleMachSpeed(Entity shooter, float x, float y, float z, float velocity, float inaccuracy, CallbackInfo ci) {
        if (!((Object) this instanceof ThrownTrident trident)) return;
        // If the enchantment is not registered, the level is 0, so nothing changes and nothing
        // throws.
        int level = trident.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(ModEnchantments.MACH_SPEED)
                .map(enchantment -> EnchantmentHelper.getItemEnchantmentLevel(enchantment, trident.getWeaponItem()))
                .orElse(0);
        // Each level adds 50 percent: level 1 gives ×1.5 and level 3 gives ×2.5. Only the launch
        // velocity is scaled; later movement updates run as usual.
        if (level > 0) trident.setDeltaMovement(trident.getDeltaMovement().scale(1.0 + 0.5 * level));
    }
}
