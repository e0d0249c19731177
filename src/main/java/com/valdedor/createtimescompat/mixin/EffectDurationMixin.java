/*
 * Replaces the effect argument at the head of LivingEntity.addEffect for players with a copy whose
 * duration is scaled by the EFFECT_DURATION attribute. Non-players, infinite effects, effects of
 * at most one tick, and a zero bonus keep the original instance. copyWithDuration rebuilds the
 * instance with the same flags and copies its cures. It also copies the hidden effect chain
 * through MobEffectInstanceAccessor.
 */
package com.valdedor.createtimescompat.mixin;

import com.valdedor.createtimescompat.registry.ModAttributes;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

// Scales newly applied status effects on players by the Effect Duration attribute.
@Mixin(LivingEntity.class)
public class EffectDurationMixin {
    @ModifyVariable(method = "addEffect(Lnet/minecraft/world/effect/MobEffectInstance;Lnet/minecraft/world/entity/Entity;)Z", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private MobEffectInstance createtimes_compat$extendEffectDuration(MobEffectInstance effectInstance) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (!(self instanceof Player player)) return effectInstance;
        if (effectInstance.isInfiniteDuration() || effectInstance.getDuration() <= 1) return effectInstance;

        double durationBonus = player.getAttributeValue(ModAttributes.EFFECT_DURATION);
        if (durationBonus == 0.0D) return effectInstance;
        // The factor is 1 plus the bonus, floored at 0.05, and the result is at least 1 tick. For
        // example, 400 ticks with a bonus of 0.25 becomes 500, and with a bonus of -2 it becomes
        // round(400 × 0.05) = 20.
        int duration = Math.max(1, (int) Math.round(effectInstance.getDuration() * Math.max(0.05, 1.0 + durationBonus)));
        return copyWithDuration(effectInstance, duration);
    }

    /**
     * Builds a fresh instance, so the instance the caller passed in is not modified.
     */
    private static MobEffectInstance copyWithDuration(MobEffectInstance source, int duration) {
        MobEffectInstance copy = new MobEffectInstance(source.getEffect(), duration, source.getAmplifier(), source.isAmbient(), source.isVisible(), source.showIcon());
        MobEffectInstance hiddenEffect = ((MobEffectInstanceAccessor) source).createtimes_compat$getHiddenEffect();
        // Hidden effects keep their own duration. They are rebuilt recursively, so the copy does
        // not share them with the source.
        if (hiddenEffect != null) ((MobEffectInstanceAccessor) copy).createtimes_compat$setHiddenEffect(copyWithDuration(hiddenEffect, hiddenEffect.getDuration()));
        // The copy's default cures are cleared and then filled from the source, so a customised
        // cure set carries over.
        copy.getCures().clear();
        copy.getCures().addAll(source.getCures());
        return copy;
    }
}
