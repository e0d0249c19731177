// Stand-in for FDLib: starts cutscenes for players, keeping a record of those started per player.
package com.finderfeed.fdlib;

import com.finderfeed.fdlib.systems.cutscenes.CutsceneData;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.server.level.ServerPlayer;

public final class FDLibCalls {
    private static final Map<UUID, List<CutsceneData>> STARTED = new ConcurrentHashMap<>();

    private FDLibCalls() {
    }

    public static void startCutsceneForPlayer(ServerPlayer player, CutsceneData data) {
        STARTED.computeIfAbsent(player.getUUID(), id -> new ArrayList<>()).add(data);
    }

    public static List<CutsceneData> cutscenesStartedFor(ServerPlayer player) { return STARTED.getOrDefault(player.getUUID(), List.of()); }
}
