// Stand-in for Iron's Spellbooks: spell damage about to be dealt; the amount may be changed.
package io.redspace.ironsspellbooks.api.events;

import io.redspace.ironsspellbooks.damage.SpellDamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public class SpellDamageEvent extends LivingEvent implements ICancellableEvent {
    private final SpellDamageSource spellDamageSource;
    private float amount;

    public SpellDamageEvent(LivingEntity target, float amount, SpellDamageSource spellDamageSource) {
        super(target);
        this.amount = amount;
        this.spellDamageSource = spellDamageSource;
    }

    public SpellDamageSource getSpellDamageSource() { return spellDamageSource; }

    public float getAmount() { return amount; }

    public void setAmount(float amount) { this.amount = amount; }
}
