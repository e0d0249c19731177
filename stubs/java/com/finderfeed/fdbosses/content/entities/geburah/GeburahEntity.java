// Stand-in for FDBosses: Geburah; the first tick of its death starts a cutscene.
package com.finderfeed.fdbosses.content.entities.geburah;

import com.finderfeed.fdbosses.content.entities.BossCutscenes;
import com.finderfeed.fdlib.FDLibCalls;
import com.finderfeed.fdlib.systems.cutscenes.CutsceneData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class GeburahEntity extends Monster {
    public GeburahEntity(EntityType<? extends GeburahEntity> type, Level level) { super(type, level); }

    @Override
    protected void tickDeath() {
        super.tickDeath();
        if (deathTime == 1) {
            for (ServerPlayer player : BossCutscenes.combatants(this)) {
                FDLibCalls.startCutsceneForPlayer(player, new CutsceneData());
            }
        }
    }
}
