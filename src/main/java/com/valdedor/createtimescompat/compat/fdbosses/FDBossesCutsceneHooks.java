/*
 * Lets the FDBosses hooks decide per boss whether a cutscene starts. A cutscene is skipped only
 * when the config switch is on and the boss carries the gateway-mob mark, so bosses met outside
 * gateways keep theirs.
 */
package com.valdedor.createtimescompat.compat.fdbosses;

import com.finderfeed.fdbosses.content.entities.BossInitializer;
import com.finderfeed.fdlib.FDLibCalls;
import com.finderfeed.fdlib.systems.cutscenes.CutsceneData;
import com.valdedor.createtimescompat.CreateTimesCompatConfig;
import com.valdedor.createtimescompat.CreateTimesCompatHooks;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** Decides, for the FDBosses mixins, whether a boss's cutscene plays. */
public final class FDBossesCutsceneHooks {
    private FDBossesCutsceneHooks() {
    }

    /**
     * When the cutscene is skipped, the player gets none, and nothing is started in its place.
     */
    public static void startCutsceneUnlessGateway(BossInitializer<?> initializer, ServerPlayer player, CutsceneData data) {
        if (!shouldSkipCutscene(initializer.getBoss())) {
            FDLibCalls.startCutsceneForPlayer(player, data);
        }
    }

    /**
     * The config is read first, so with the switch off the gateway check is never made.
     */
    public static boolean shouldSkipCutscene(Entity entity) {
        return CreateTimesCompatConfig.disableGatewayFDBossesCutscenes() && CreateTimesCompatHooks.isGatewayMob(entity);
    }
}
