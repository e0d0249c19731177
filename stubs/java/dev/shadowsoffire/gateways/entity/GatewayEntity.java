// Stand-in for Gateways: an open gateway; spawning a wave creates its entities and posts WaveEntitySpawned for each.
package dev.shadowsoffire.gateways.entity;

import dev.shadowsoffire.gateways.event.GateEvent;
import dev.shadowsoffire.gateways.gate.WaveEntity;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;

public class GatewayEntity extends Entity {
    public static final EntityType<GatewayEntity> TYPE = Registry.register(BuiltInRegistries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("gateways", "normal_gateway"), new EntityType<>(null));
    private final Player summoner;

    public GatewayEntity(ServerLevel level, Player summoner) {
        super(TYPE, level);
        this.summoner = summoner;
        setPos(summoner.getX(), summoner.getY(), summoner.getZ() + 5.0D);
    }

    public Player summonerOrClosest() { return summoner != null ? summoner : level().getNearestPlayer(this, -1.0D); }

    public List<LivingEntity> spawnWave(List<WaveEntity> wave) {
        List<LivingEntity> spawned = new ArrayList<>();
        for (WaveEntity waveEntity : wave) {
            for (int i = 0; i < waveEntity.getCount(); i++) {
                LivingEntity entity = waveEntity.createEntity((ServerLevel) level(), this);
                if (entity == null) {
                    continue;
                }
                entity.setPos(getX(), getY(), getZ());
                NeoForge.EVENT_BUS.post(new GateEvent.WaveEntitySpawned(this, entity));
                level().addFreshEntity(entity);
                spawned.add(entity);
            }
        }
        return spawned;
    }
}
