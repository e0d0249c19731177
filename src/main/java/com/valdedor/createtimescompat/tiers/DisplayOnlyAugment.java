/*
 * Provides a tier augment that only shows a text line in tier tooltips and never changes the
 * entity it is applied to. Its codec reads the tier, target, optional sort index and description
 * from data, and register() has to run before data of the "createtimes_compat:display" type can be
 * decoded.
 */
package com.valdedor.createtimescompat.tiers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.shadowsoffire.apotheosis.tiers.WorldTier;
import dev.shadowsoffire.apotheosis.tiers.augments.TierAugment;
import dev.shadowsoffire.apotheosis.tiers.augments.TierAugmentRegistry;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.util.AttributeTooltipContext;

public record DisplayOnlyAugment(
    WorldTier tier,
    TierAugment.Target target,
    int sortIndex,
    Component description) implements TierAugment {

    /**
     * sort_index may be left out and then defaults to 1000, while tier, target and description are
     * required and decoding fails without them.
     */
    public static final Codec<DisplayOnlyAugment> CODEC = RecordCodecBuilder.create(inst -> inst.group(
        WorldTier.CODEC.fieldOf("tier").forGetter(DisplayOnlyAugment::tier),
        Target.CODEC.fieldOf("target").forGetter(DisplayOnlyAugment::target),
        Codec.INT.optionalFieldOf("sort_index", 1000).forGetter(DisplayOnlyAugment::sortIndex),
        ComponentSerialization.CODEC.fieldOf("description").forGetter(DisplayOnlyAugment::description)
    ).apply(inst, DisplayOnlyAugment::new));

    /**
     * Binds the codec to the "createtimes_compat:display" id in the augment registry, so data that
     * names this type decodes into this record.
     */
    public static void register() {
        TierAugmentRegistry.INSTANCE.registerCodec(
            ResourceLocation.fromNamespaceAndPath("createtimes_compat", "display"),
            CODEC);
    }

    @Override
    public Codec<? extends TierAugment> getCodec() {
        return CODEC;
    }

    @Override
    public void apply(ServerLevelAccessor level, LivingEntity entity) {
        // no-op
    }

    @Override
    public void remove(ServerLevelAccessor level, LivingEntity entity) {
        // no-op
    }

    @Override
    public Component getDescription(AttributeTooltipContext ctx) {
        // Returns the decoded description whatever the tooltip context holds.
        return this.description;
    }
}
