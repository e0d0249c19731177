// Stand-in for Gateways: one kind of entity a gateway wave spawns, decoded by its "type".
package dev.shadowsoffire.gateways.gate;

import com.mojang.serialization.Codec;
import dev.shadowsoffire.gateways.entity.GatewayEntity;
import dev.shadowsoffire.placebo.codec.CodecMap;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public interface WaveEntity {
    CodecMap<WaveEntity> CODEC = new CodecMap<>("Gateway Wave Entity");

    LivingEntity createEntity(ServerLevel level, GatewayEntity gate);

    MutableComponent getDescription();

    boolean shouldFinalizeSpawn();

    int getCount();

    Codec<? extends WaveEntity> getCodec();
}
