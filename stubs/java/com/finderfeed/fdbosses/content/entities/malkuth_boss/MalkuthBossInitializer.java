// Stand-in for FDBosses: Malkuth's intro starts its cutscene for each combatant.
package com.finderfeed.fdbosses.content.entities.malkuth_boss;

import com.finderfeed.fdbosses.content.entities.*;
import com.finderfeed.fdlib.FDLibCalls;
import com.finderfeed.fdlib.systems.cutscenes.CutsceneData;
import net.minecraft.server.level.ServerPlayer;

public class MalkuthBossInitializer extends BossInitializer<MalkuthEntity> {
    public MalkuthBossInitializer(MalkuthEntity boss) { super(boss); }

    public void onStart() {
        for (ServerPlayer player : BossCutscenes.combatants(getBoss())) {
            FDLibCalls.startCutsceneForPlayer(player, new CutsceneData());
        }
    }
}
