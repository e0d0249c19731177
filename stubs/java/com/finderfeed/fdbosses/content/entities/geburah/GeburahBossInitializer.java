// Stand-in for FDBosses: Geburah's intro starts its cutscene for each combatant.
package com.finderfeed.fdbosses.content.entities.geburah;

import com.finderfeed.fdbosses.content.entities.*;
import com.finderfeed.fdlib.FDLibCalls;
import com.finderfeed.fdlib.systems.cutscenes.CutsceneData;
import net.minecraft.server.level.ServerPlayer;

public class GeburahBossInitializer extends BossInitializer<GeburahEntity> {
    public GeburahBossInitializer(GeburahEntity boss) { super(boss); }

    public void onStart() {
        for (ServerPlayer player : BossCutscenes.combatants(getBoss())) {
            FDLibCalls.startCutsceneForPlayer(player, new CutsceneData());
        }
    }
}
