// Stand-in for Gateways: events about a gateway.
package dev.shadowsoffire.gateways.event;

import dev.shadowsoffire.gateways.entity.GatewayEntity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class GateEvent extends EntityEvent {
    protected GateEvent(GatewayEntity gate) { super(gate); }

    @Override
    public GatewayEntity getEntity() { return (GatewayEntity) super.getEntity(); }

    /** Posted for each wave mob before it is added to the level. */
    public static class WaveEntitySpawned extends GateEvent {
        private final LivingEntity waveEntity;

        public WaveEntitySpawned(GatewayEntity gate, LivingEntity waveEntity) {
            super(gate);
            this.waveEntity = waveEntity;
        }

        public LivingEntity getWaveEntity() { return waveEntity; }
    }
}
