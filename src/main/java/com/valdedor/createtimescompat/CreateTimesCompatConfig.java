/*
 * Builds one common config spec in a static initializer. It has a gateway section with two boolean
 * switches, both on by default, and a legacyGatewayOfDoom section with two bounded distances in
 * blocks. The static getters read the live values, so they are usable only after CreateTimesCompat
 * has registered the spec and it has been loaded.
 */
package com.valdedor.createtimescompat;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class CreateTimesCompatConfig {
    public static final ModConfigSpec SPEC;

    private static final ModConfigSpec.DoubleValue GATEWAY_LEASH_RANGE_BLOCKS;
    private static final ModConfigSpec.DoubleValue GATEWAY_PLAYER_TRACKING_RADIUS_BLOCKS;
    private static final ModConfigSpec.BooleanValue DISABLE_GATEWAY_BOSSES_RISE_CINEMATICS;
    private static final ModConfigSpec.BooleanValue DISABLE_GATEWAY_FDBOSSES_CUTSCENES;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // push and pop scope the keys, so the first key is stored as
        // gateway.disableBossesRiseCinematics.
        builder.push("gateway");
        DISABLE_GATEWAY_BOSSES_RISE_CINEMATICS = builder
                .comment("Disable Bosses Rise cinematic camera/cutscene effects for gateway-spawned mobs.")
                .define("disableBossesRiseCinematics", true);
        DISABLE_GATEWAY_FDBOSSES_CUTSCENES = builder
                .comment("Disable FDBosses/FDLib cutscene camera effects for gateway-spawned mobs.")
                .define("disableFDBossesCutscenes", true);
        builder.pop();

        builder.push("legacyGatewayOfDoom");
        // The default is 128 and the allowed range is 20 to 1024; a value outside the range is not
        // accepted as it stands.
        GATEWAY_LEASH_RANGE_BLOCKS = builder
                .comment("Legacy Gateway of Doom mob leash radius in blocks. Unused unless gateway_of_doom is installed.")
                .defineInRange("leashRangeBlocks", 128.0, 20.0, 1024.0);
        // The lower bound here is 48, not the 20 used for the leash range.
        GATEWAY_PLAYER_TRACKING_RADIUS_BLOCKS = builder
                .comment("Legacy Gateway of Doom bossbar and abandonment player radius in blocks. Unused unless gateway_of_doom is installed.")
                .defineInRange("playerTrackingRadiusBlocks", 128.0, 48.0, 1024.0);
        builder.pop();

        SPEC = builder.build();
    }

    private CreateTimesCompatConfig() {
    }

    public static double gatewayLeashRangeBlocks() {
        return GATEWAY_LEASH_RANGE_BLOCKS.get();
    }

    public static double gatewayPlayerTrackingRadiusBlocks() {
        return GATEWAY_PLAYER_TRACKING_RADIUS_BLOCKS.get();
    }

    public static boolean disableGatewayBossesRiseCinematics() {
        return DISABLE_GATEWAY_BOSSES_RISE_CINEMATICS.get();
    }

    public static boolean disableGatewayFDBossesCutscenes() {
        return DISABLE_GATEWAY_FDBOSSES_CUTSCENES.get();
    }
}
