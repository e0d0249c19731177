// Stand-in for Apotheosis: the augment types, decoding augment JSON by its "type".
package dev.shadowsoffire.apotheosis.tiers.augments;

import com.mojang.serialization.Codec;
import dev.shadowsoffire.placebo.codec.CodecMap;
import net.minecraft.resources.ResourceLocation;

public class TierAugmentRegistry extends CodecMap<TierAugment> {
    public static final TierAugmentRegistry INSTANCE = new TierAugmentRegistry();

    private TierAugmentRegistry() { super("Tier Augment"); }

    public void registerCodec(ResourceLocation key, Codec<? extends TierAugment> codec) { register(key, codec); }
}
