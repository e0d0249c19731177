// Stand-in for FDBosses: Geburah's second phase starts its cutscene for each combatant.
package com.finderfeed.fdbosses.content.entities.geburah;

import com.finderfeed.fdbosses.content.entities.*;
import com.finderfeed.fdlib.FDLibCalls;
import com.finderfeed.fdlib.systems.cutscenes.CutsceneData;
import net.minecraft.server.level.ServerPlayer;

public class GeburahSecondPhaseInitializer extends BossInitializer<GeburahEntity> {
    public GeburahSecondPhaseInitializer(GeburahEntity boss) { super(boss); }

    public void onStart() {
        for (ServerPlayer player : BossCutscenes.combatants(getBoss())) {
            FDLibCalls.startCutsceneForPlayer(player, new CutsceneData());
        }
    }
}
