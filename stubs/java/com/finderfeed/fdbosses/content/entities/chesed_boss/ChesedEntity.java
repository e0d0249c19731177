// Stand-in for FDBosses: Chesed; its death starts a cutscene and sends the start packet to combatants.
package com.finderfeed.fdbosses.content.entities.chesed_boss;

import com.finderfeed.fdbosses.content.entities.BossCutscenes;
import com.finderfeed.fdlib.FDLibCalls;
import com.finderfeed.fdlib.systems.cutscenes.CutsceneData;
import com.finderfeed.fdlib.systems.cutscenes.packets.StartCutscenePacket;
import java.util.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class ChesedEntity extends Monster {
    private final List<CustomPacketPayload> sentPackets = new ArrayList<>();

    public ChesedEntity(EntityType<? extends ChesedEntity> type, Level level) { super(type, level); }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        CutsceneData data = new CutsceneData();
        for (ServerPlayer player : BossCutscenes.combatants(this)) {
            FDLibCalls.startCutsceneForPlayer(player, data);
        }
        sendPacketToCombatants(new StartCutscenePacket());
    }

    public void sendPacketToCombatants(CustomPacketPayload packet) { sentPackets.add(packet); }

    public List<CustomPacketPayload> getSentPackets() { return sentPackets; }
}
