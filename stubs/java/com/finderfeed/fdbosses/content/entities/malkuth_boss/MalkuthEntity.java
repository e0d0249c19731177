// Stand-in for FDBosses: Malkuth; its death starts a cutscene.
package com.finderfeed.fdbosses.content.entities.malkuth_boss;

import com.finderfeed.fdbosses.content.entities.BossCutscenes;
import com.finderfeed.fdlib.FDLibCalls;
import com.finderfeed.fdlib.systems.cutscenes.CutsceneData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class MalkuthEntity extends Monster {
    public MalkuthEntity(EntityType<? extends MalkuthEntity> type, Level level) { super(type, level); }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        for (ServerPlayer player : BossCutscenes.combatants(this)) {
            FDLibCalls.startCutsceneForPlayer(player, new CutsceneData());
        }
    }
}
