/*
 * Lets a Pinnacle-tier player on the server sometimes be hit through Iron's Spells' abyssal shroud
 * instead of the shroud's dodge. The injected handler runs at the head of doEffect and acts only
 * by forcing a false return, which cancels the original method; otherwise the original runs
 * unchanged. getBypassChance resolves one attacker and maps it to a probability through ordered
 * checks, where the first match wins.
 */
package com.valdedor.createtimescompat.mixin.irons;

import com.valdedor.createtimescompat.CreateTimesCompatHooks;

import dev.shadowsoffire.apotheosis.tiers.WorldTier;

import io.redspace.ironsspellbooks.effect.AbyssalShroudEffect;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AbyssalShroudEffect.class, remap = false)
public class AbyssalShroudEffectMixin {

    /**
     * Boolean key in an entity's persistent data; a missing key reads as false, so untagged
     * entities are not Apotheosis bosses.
     */
    private static final String APOTHEOSIS_BOSS_KEY = "apoth.boss";

    // On the Pinnacle tier, some attacks get a chance to pass through the shroud instead of being dodged.
    @Inject(
        method = "doEffect",
        at = @At("HEAD"),
        cancellable = true,
        remap = false
    )
    private static void createtimes_compat$bypassPinnacleShroud(
        LivingEntity entity,
        DamageSource source,
        CallbackInfoReturnable<Boolean> cir
    ) {
        // Non-player targets always keep the shroud's normal behaviour.
        if (!(entity instanceof Player player)) {
            return;
        }

        // The client side is skipped so the random roll and the override happen only on the
        // server.
        if (entity.level().isClientSide()
            || WorldTier.getTier(player) != WorldTier.PINNACLE) {
            return;
        }

        double bypassChance = getBypassChance(source);
        // A zero chance, such as from an environmental hit with no attacker, leaves the dodge
        // logic alone.
        if (bypassChance <= 0.0) {
            return;
        }

        // nextDouble is in [0, 1), so a chance of 0.2 lets roughly one hit in five through, and
        // 0.0 can never pass.
        if (player.getRandom().nextDouble() < bypassChance) {
            cir.setReturnValue(false);
        }
    }

    private static double getBypassChance(DamageSource source) {
        Entity attacker = source.getEntity();
        Entity directAttacker = source.getDirectEntity();
        // The owner is preferred over the direct entity: for an arrow shot by a skeleton, the
        // skeleton is used, not the arrow.
        Entity bestAttacker = attacker != null ? attacker : directAttacker;

        if (bestAttacker == null) {
            return 0.0;
        }

        // Wither and Ender Dragon get 0.5 before any gateway or tag check.
        if (isMajorBoss(bestAttacker)) {
            return 0.5;
        }

        // Either the resolved attacker or the direct entity counts as a gateway mob, and a
        // boss-like gateway attacker gets 0.5 instead of 0.2.
        if (CreateTimesCompatHooks.isGatewayMob(bestAttacker)
            || CreateTimesCompatHooks.isGatewayMob(directAttacker)) {
            return isBossLike(bestAttacker) ? 0.5 : 0.2;
        }

        if (isApotheosisBoss(bestAttacker)) {
            return 0.3;
        }

        // Any other hostile or AI mob gets 0.1, raised to 0.15 for ranged or indirect hits;
        // anything else returns 0.
        if (bestAttacker instanceof Enemy || bestAttacker instanceof Mob) {
            if (isRangedOrMagic(source, attacker, directAttacker)) {
                return 0.15;
            }
            return 0.1;
        }

        return 0.0;
    }

    private static boolean isMajorBoss(Entity entity) {
        return entity instanceof WitherBoss
            || entity instanceof EnderDragon;
    }

    private static boolean isBossLike(Entity entity) {
        return isMajorBoss(entity) || isApotheosisBoss(entity);
    }

    private static boolean isApotheosisBoss(Entity entity) {
        return entity != null && entity.getPersistentData().getBoolean(APOTHEOSIS_BOSS_KEY);
    }

    private static boolean isRangedOrMagic(DamageSource source, Entity attacker, Entity directAttacker) {
        // A hit counts as ranged or magic if it carries the projectile damage tag, or if its owner
        // and direct entity differ, such as a projectile fired by a mob.
        return source.is(DamageTypeTags.IS_PROJECTILE)
            || (attacker != null && directAttacker != null && attacker != directAttacker);
    }
}
