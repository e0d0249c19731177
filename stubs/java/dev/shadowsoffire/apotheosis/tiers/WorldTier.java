// Stand-in for Apotheosis: the world tiers; a player's tier is kept in their persistent data.
package dev.shadowsoffire.apotheosis.tiers;

import com.mojang.serialization.Codec;
import java.util.Locale;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.player.Player;

public enum WorldTier implements StringRepresentable {
    HAVEN, FRONTIER, ASCENT, SUMMIT, PINNACLE;

    public static final Codec<WorldTier> CODEC = StringRepresentable.fromEnum(WorldTier::values);
    private static final String KEY = "apotheosis:world_tier";

    @Override
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }

    public static WorldTier getTier(Player player) {
        String name = player.getPersistentData().getString(KEY);
        return name.isEmpty() ? HAVEN : valueOf(name);
    }

    public static void setTier(Player player, WorldTier tier) { player.getPersistentData().putString(KEY, tier.name()); }
}
