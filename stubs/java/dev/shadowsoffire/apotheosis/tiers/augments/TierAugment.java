// Stand-in for Apotheosis: a per-tier change to players or monsters.
package dev.shadowsoffire.apotheosis.tiers.augments;

import com.mojang.serialization.Codec;
import net.minecraft.network.chat.Component;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.util.AttributeTooltipContext;

public interface TierAugment {
    int sortIndex();

    void apply(ServerLevelAccessor level, LivingEntity entity);

    void remove(ServerLevelAccessor level, LivingEntity entity);

    Component getDescription(AttributeTooltipContext ctx);

    Codec<? extends TierAugment> getCodec();

    enum Target implements StringRepresentable {
        PLAYERS("players"),
        MONSTERS("monsters");

        public static final Codec<Target> CODEC = StringRepresentable.fromEnum(Target::values);
        private final String name;

        Target(String name) { this.name = name; }

        @Override
        public String getSerializedName() { return name; }
    }
}
