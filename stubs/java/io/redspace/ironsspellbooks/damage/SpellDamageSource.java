// Stand-in for Iron's Spellbooks: damage dealt by a spell; getEntity() is the caster.
package io.redspace.ironsspellbooks.damage;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.Entity;

public class SpellDamageSource extends DamageSource {
    public SpellDamageSource(Holder<DamageType> type, Entity directEntity, Entity caster) { super(type, directEntity, caster); }
}
