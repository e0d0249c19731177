// Stand-in for Gateway of Doom: a portal that leashes its mobs (20 blocks) and tracks players (48 blocks).
package de.mrstilu2k6.gateway_of_doom.entity;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class GatewayPortalEntity extends Entity {
    public static final EntityType<GatewayPortalEntity> TYPE = Registry.register(BuiltInRegistries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("gateway_of_doom", "gateway_portal"), new EntityType<>(GatewayPortalEntity::new));
    private final List<Mob> waveMobs = new ArrayList<>();
    private final List<Player> bossBarPlayers = new ArrayList<>();

    public GatewayPortalEntity(EntityType<? extends GatewayPortalEntity> type, Level level) { super(type, level); }

    public List<Mob> getWaveMobs() { return waveMobs; }

    public List<Player> getBossBarPlayers() { return bossBarPlayers; }

    /** Pulls back every wave mob farther than the leash range. */
    public void enforceLeashRange() {
        for (Mob mob : waveMobs) {
            if (mob.distanceToSqr(this) > 400.0D) {
                mob.setPos(getX(), getY(), getZ());
            }
        }
    }

    public void updateBossBarPlayers() {
        bossBarPlayers.clear();
        for (Player player : level().players()) {
            if (player.distanceToSqr(this) <= 2304.0D) {
                bossBarPlayers.add(player);
            }
        }
    }

    /** True when no player is left within range. */
    public boolean checkAbandonment() {
        for (Player player : level().players()) {
            if (player.distanceToSqr(this) <= 2304.0D) {
                return false;
            }
        }
        return true;
    }
}
