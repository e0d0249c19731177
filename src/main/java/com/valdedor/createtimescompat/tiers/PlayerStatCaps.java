/*
 * Limits player attributes every fifth tick by pulling each listed attribute down with one
 * transient ADD_VALUE modifier of its own. For each cap, apply removes the old cap modifier, reads
 * the now-uncapped value and runs it through the cap's curve. It then adds a modifier sized to
 * reach the curved value, scaled so that multiplying modifiers cannot inflate it. The modifier id
 * is derived from the attribute id, which is how each pass finds and replaces its previous
 * correction.
 */
package com.valdedor.createtimescompat.tiers;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;

/**
 * Diminishing returns for player-affecting attributes. Values below the soft cap
 * pass through unchanged; values above are compressed with an asymptotic curve.
 */
public final class PlayerStatCaps {
    /**
     * Because apply skips all other ticks, a stat change can stay uncapped for up to four ticks.
     */
    private static final int APPLY_INTERVAL_TICKS = 5;

    /**
     * hardCap is positive infinity when the stat has only a soft cap, and the curve then grows
     * without bound.
     */
    public record StatCap(ResourceLocation attribute, double softCap, double hardCap) {
        static StatCap softOnly(String namespace, String path, double soft) {
            return new StatCap(ResourceLocation.fromNamespaceAndPath(namespace, path), soft,
                    Double.POSITIVE_INFINITY);
        }

        static StatCap of(String namespace, String path, double soft, double hard) {
            return new StatCap(ResourceLocation.fromNamespaceAndPath(namespace, path), soft, hard);
        }

        public boolean hasHardCap() {
            return Double.isFinite(this.hardCap);
        }

        /**
         * Compresses {@code raw} using an asymptotic diminishing-returns curve above the soft cap.
         */
        public double applyCurve(double raw) {
            // Both curves start at the soft cap with half the raw slope, so the result is
            // continuous there and changes half as fast just above it.
            if (raw <= this.softCap) {
                return raw;
            }
            double excess = raw - this.softCap;
            if (hasHardCap()) {
                double range = this.hardCap - this.softCap;
                // Exponential approach that never reaches hardCap for a finite raw value: with
                // attack_speed (soft 3.2, hard 4.8) the range is 1.6, and raw 4.8 gives 4.8 -
                // 1.6*exp(-0.5), about 3.83.
                return this.hardCap - range * Math.exp(-excess / (2.0D * range));
            }
            // Logarithmic growth with no ceiling, which divides by softCap and so needs a nonzero
            // soft cap: with max_health soft 52, raw 104 gives 52 + 26*ln(2), about 70.0.
            return this.softCap + 0.5D * this.softCap * Math.log1p(excess / this.softCap);
        }
    }

    /**
     * The list order is the order in which caps are applied. An attribute listed twice makes the
     * map below throw when the class initializes, so each id may appear only once.
     */
    private static final List<StatCap> CAPS = List.of(
            // Vanilla
            StatCap.softOnly("minecraft", "generic.max_health", 52.0D),
            StatCap.softOnly("minecraft", "generic.attack_damage", 52.0D),
            StatCap.softOnly("minecraft", "generic.armor", 31.0D),
            StatCap.softOnly("minecraft", "generic.armor_toughness", 12.0D),
            StatCap.softOnly("minecraft", "generic.luck", 8.0D),
            StatCap.softOnly("minecraft", "player.block_interaction_range", 8.0D),
            // Apothic Attributes
            StatCap.softOnly("apothic_attributes", "arrow_damage", 2.75D),
            StatCap.softOnly("apothic_attributes", "arrow_velocity", 1.5D),
            StatCap.softOnly("apothic_attributes", "draw_speed", 1.5D),
            StatCap.softOnly("apothic_attributes", "projectile_damage", 2.75D),
            StatCap.softOnly("apothic_attributes", "mining_speed", 3.0D),
            StatCap.softOnly("apothic_attributes", "experience_gained", 3.0D),
            StatCap.softOnly("apothic_attributes", "fire_damage", 6.0D),
            StatCap.softOnly("apothic_attributes", "cold_damage", 6.0D),
            StatCap.softOnly("apothic_attributes", "armor_pierce", 12.0D),
            StatCap.softOnly("apothic_attributes", "prot_pierce", 6.0D),
            // Iron's Spellbooks
            StatCap.softOnly("irons_spellbooks", "spell_power", 2.0D),
            StatCap.softOnly("irons_spellbooks", "max_mana", 450.0D),
            StatCap.softOnly("irons_spellbooks", "mana_regen", 2.0D),
            StatCap.softOnly("irons_spellbooks", "summon_damage", 2.5D),
            StatCap.softOnly("irons_spellbooks", "fire_spell_power", 1.75D),
            StatCap.softOnly("irons_spellbooks", "ice_spell_power", 1.75D),
            StatCap.softOnly("irons_spellbooks", "lightning_spell_power", 1.75D),
            StatCap.softOnly("irons_spellbooks", "holy_spell_power", 1.75D),
            StatCap.softOnly("irons_spellbooks", "ender_spell_power", 1.75D),
            StatCap.softOnly("irons_spellbooks", "blood_spell_power", 1.75D),
            StatCap.softOnly("irons_spellbooks", "evocation_spell_power", 1.75D),
            StatCap.softOnly("irons_spellbooks", "nature_spell_power", 1.75D),
            StatCap.softOnly("irons_spellbooks", "eldritch_spell_power", 1.75D),
            // HazenToUveLib
            StatCap.softOnly("hazentouvelib", "radiance_spell_power", 1.75D),
            StatCap.softOnly("hazentouvelib", "shadow_spell_power", 1.75D),
            StatCap.softOnly("hazentouvelib", "cosmic_spell_power", 1.75D),
            // ACES Spell Utils
            StatCap.softOnly("aces_spell_utils", "hydro_spell_power", 1.75D),
            StatCap.softOnly("aces_spell_utils", "ritual_spell_power", 1.75D),
            StatCap.softOnly("aces_spell_utils", "magic_projectile_damage", 2.75D),
            // Voidscape
            StatCap.softOnly("voidscape", "voidic_dmg", 1.5D),
            StatCap.softOnly("voidscape", "voidic_arrow_dmg", 1.5D),
            // Other / movement
            StatCap.softOnly("neoforge", "swim_speed", 1.5D),
            StatCap.softOnly("createtimes_compat", "effect_duration", 1.5D),
            StatCap.softOnly("createtimes_compat", "attack_to_armor_conversion", 0.1D),
            // Stricter caps (soft cap plus asymptotic hard cap)
            StatCap.of("minecraft", "generic.attack_speed", 3.2D, 4.8D),
            StatCap.of("minecraft", "generic.knockback_resistance", 0.5D, 0.8D),
            StatCap.of("minecraft", "player.entity_interaction_range", 5.5D, 8.0D),
            StatCap.of("apothic_attributes", "dodge_chance", 0.2D, 0.4D),
            StatCap.of("apothic_attributes", "crit_chance", 0.5D, 0.8D),
            StatCap.of("apothic_attributes", "crit_damage", 2.25D, 3.0D),
            StatCap.of("apothic_attributes", "life_steal", 0.1D, 0.25D),
            StatCap.of("apothic_attributes", "overheal", 0.1D, 0.25D),
            StatCap.of("apothic_attributes", "healing_received", 1.3D, 1.6D),
            StatCap.of("apothic_attributes", "armor_shred", 0.15D, 0.3D),
            StatCap.of("apothic_attributes", "prot_shred", 0.15D, 0.3D),
            StatCap.of("apothic_attributes", "current_hp_damage", 0.01D, 0.02D),
            StatCap.of("aces_spell_utils", "magic_damage_crit_chance", 0.5D, 0.8D),
            StatCap.of("aces_spell_utils", "magic_damage_crit_damage", 2.25D, 3.0D),
            StatCap.of("aces_spell_utils", "magic_projectile_crit_chance", 0.5D, 0.8D),
            StatCap.of("aces_spell_utils", "magic_projectile_crit_damage", 2.25D, 3.0D),
            StatCap.of("cataclysm", "additional_critical_damage", 0.5D, 1.0D),
            StatCap.of("irons_spellbooks", "spell_resist", 1.4D, 1.6D),
            StatCap.of("irons_spellbooks", "cooldown_reduction", 1.3D, 1.5D),
            StatCap.of("irons_spellbooks", "cast_time_reduction", 1.3D, 1.5D),
            StatCap.of("irons_spellbooks", "casting_movespeed", 1.4D, 1.8D),
            StatCap.of("createtimes_compat", "bonus_loot_rolls", 1.0D, 2.0D));

    private static final Map<ResourceLocation, StatCap> CAPS_BY_ATTRIBUTE = CAPS.stream()
            .collect(Collectors.toUnmodifiableMap(StatCap::attribute, cap -> cap));

    private PlayerStatCaps() {
    }

    public static Optional<StatCap> capFor(ResourceLocation attributeId) {
        // Returns empty both for a null id and for an attribute with no cap entry.
        return Optional.ofNullable(attributeId == null ? null : CAPS_BY_ATTRIBUTE.get(attributeId));
    }

    public static ResourceLocation capModifierId(ResourceLocation attributeId) {
        // Each attribute gets its own modifier id by putting its namespace and path into the path,
        // for example "stat_cap/minecraft/generic.armor".
        return WorldTierRules.id("stat_cap/" + attributeId.getNamespace() + "/" + attributeId.getPath());
    }

    public static void apply(Player player) {
        if (player.tickCount % APPLY_INTERVAL_TICKS != 0) {
            return;
        }

        for (StatCap cap : CAPS) {
            applyCap(player, cap);
        }
    }

    private static void applyCap(Player player, StatCap cap) {
        // Ids that are not in the attribute registry are skipped, so the list may name attributes
        // that are not present at runtime.
        Optional<Holder.Reference<Attribute>> holder = BuiltInRegistries.ATTRIBUTE.getHolder(cap.attribute());
        if (holder.isEmpty()) {
            return;
        }

        AttributeInstance instance = player.getAttribute(holder.get());
        // A player without this attribute instance is left alone.
        if (instance == null) {
            return;
        }

        ResourceLocation modifierId = capModifierId(cap.attribute());
        // The previous correction must be taken off first, so that getValue returns the uncapped
        // total; otherwise each pass would cap an already capped value and the penalty would build
        // up.
        instance.removeModifier(modifierId);

        double raw = instance.getValue();
        // No modifier is added back here, so once a stat falls to the soft cap or below, the cap
        // has no effect.
        if (raw <= cap.softCap()) {
            return;
        }

        double capped = cap.applyCurve(raw);
        // Adds the base value and all ADD_VALUE amounts, which are the part that the multiplying
        // operations scale. The cap modifier was already removed, so it is not counted.
        double additive = instance.getBaseValue();
        for (AttributeModifier modifier : instance.getModifiers()) {
            if (modifier.operation() == AttributeModifier.Operation.ADD_VALUE) {
                additive += modifier.amount();
            }
        }

        double delta = capped - raw;
        if (additive > 0.0D && raw > 0.0D) {
            // An added amount is multiplied by raw/additive, so it is scaled down by additive/raw
            // first. With additive 20, raw 40 and capped 35, delta -5 becomes -2.5, and (20 - 2.5)
            // * 2 = 35. When either sum is not positive, delta is used unscaled.
            delta *= additive / raw;
        }

        // Transient modifiers are not saved with the player, and the update replaces any modifier
        // that already has this id.
        instance.addOrUpdateTransientModifier(new AttributeModifier(
                modifierId,
                delta,
                AttributeModifier.Operation.ADD_VALUE));
    }
}
