/*
 * Exposes MobEffectInstance's private hiddenEffect field through a getter and a setter, so
 * EffectDurationMixin can rebuild the hidden effect chain when it copies an effect.
 */
package com.valdedor.createtimescompat.mixin;

import net.minecraft.world.effect.MobEffectInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MobEffectInstance.class)
public interface MobEffectInstanceAccessor {
    @Accessor("hiddenEffect")
    MobEffectInstance createtimes_compat$getHiddenEffect();

    @Accessor("hiddenEffect")
    void createtimes_compat$setHiddenEffect(MobEffectInstance hiddenEffect);
}
