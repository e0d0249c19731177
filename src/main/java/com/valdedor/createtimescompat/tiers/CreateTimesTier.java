/*
 * Defines five ordered world tiers, each holding fixed health, armor, toughness, armor-pierce and
 * movement-speed bonuses. Tiers are compared by their order value, and an Apotheosis WorldTier is
 * turned into one of these by its lowercased constant name. Any unknown or null tier falls back to
 * HAVEN.
 */
package com.valdedor.createtimescompat.tiers;

import com.mojang.serialization.Codec;

import dev.shadowsoffire.apotheosis.tiers.WorldTier;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.player.Player;

public enum CreateTimesTier implements StringRepresentable {
    /**
     * Each step up adds the same amounts: FRONTIER has 10 health and ASCENT has 20, so PINNACLE
     * ends at four times FRONTIER.
     */
    HAVEN("haven", 0, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D),
    FRONTIER("frontier", 1, 10.0D, 4.0D, 2.0D, 2.0D, 0.10D),
    ASCENT("ascent", 2, 20.0D, 8.0D, 4.0D, 4.0D, 0.20D),
    SUMMIT("summit", 3, 30.0D, 12.0D, 6.0D, 6.0D, 0.30D),
    PINNACLE("pinnacle", 4, 40.0D, 16.0D, 8.0D, 8.0D, 0.40D);

    public static final Codec<CreateTimesTier> CODEC = StringRepresentable.fromEnum(CreateTimesTier::values);

    private final String id;
    /**
     * lower() uses order as an index into values(), so order must equal each constant's
     * declaration position.
     */
    private final int order;
    private final double bonusHealth;
    private final double bonusArmor;
    private final double bonusArmorToughness;
    private final double bonusArmorPierce;
    private final double movementSpeedBonus;

    CreateTimesTier(String id, int order, double bonusHealth,
            double bonusArmor, double bonusArmorToughness, double bonusArmorPierce, double movementSpeedBonus) {
        this.id = id;
        this.order = order;
        this.bonusHealth = bonusHealth;
        this.bonusArmor = bonusArmor;
        this.bonusArmorToughness = bonusArmorToughness;
        this.bonusArmorPierce = bonusArmorPierce;
        this.movementSpeedBonus = movementSpeedBonus;
    }

    @Override
    public String getSerializedName() {
        return this.id;
    }

    public String id() {
        return this.id;
    }

    public boolean isAtLeast(CreateTimesTier other) {
        // Compares by order only, so SUMMIT.isAtLeast(ASCENT) is true (3 >= 2) and every tier is
        // at least itself.
        return this.order >= other.order;
    }

    public CreateTimesTier lower() {
        // Clamped at index 0, so HAVEN.lower() returns HAVEN rather than failing.
        return values()[Math.max(0, this.order - 1)];
    }

    public double bonusHealth() {
        return this.bonusHealth;
    }

    public double bonusArmor() {
        return this.bonusArmor;
    }

    public double bonusArmorToughness() {
        return this.bonusArmorToughness;
    }

    public double bonusArmorPierce() {
        return this.bonusArmorPierce;
    }

    public double movementSpeedBonus() {
        return this.movementSpeedBonus;
    }

    public Component displayName() {
        // Builds the key from id, so SUMMIT gives "world_tier.createtimes_compat.summit".
        return Component.translatable("world_tier.createtimes_compat." + this.id);
    }

    public static CreateTimesTier fromPlayer(Player player) {
        return fromApotheosis(WorldTier.getTier(player));
    }

    public static CreateTimesTier fromApotheosis(WorldTier tier) {
        if (tier == null) {
            return HAVEN;
        }

        // Locale.ROOT keeps the lowercasing the same in every system locale, so the name can match
        // the lowercase ids.
        return fromSerializedName(tier.name().toLowerCase(Locale.ROOT));
    }

    public static CreateTimesTier fromSerializedName(String name) {
        for (CreateTimesTier tier : values()) {
            if (tier.id.equals(name)) {
                return tier;
            }
        }

        // Unmatched names fall back to the lowest tier instead of throwing.
        return HAVEN;
    }
}
