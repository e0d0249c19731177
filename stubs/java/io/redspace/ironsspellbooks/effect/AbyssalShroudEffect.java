// Stand-in for Iron's Spellbooks: the Abyssal Shroud dodges every hit that reaches it on the server.
package io.redspace.ironsspellbooks.effect;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class AbyssalShroudEffect {
    public static boolean doEffect(LivingEntity entity, DamageSource source) { return !entity.level().isClientSide(); }
}
