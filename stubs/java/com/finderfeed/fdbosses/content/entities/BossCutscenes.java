// Stand-in for FDBosses: who sees a boss's cutscenes: the players in its level.
package com.finderfeed.fdbosses.content.entities;

import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class BossCutscenes {
    private BossCutscenes() {
    }

    public static List<ServerPlayer> combatants(Entity boss) {
        return boss.level().players().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }
}
