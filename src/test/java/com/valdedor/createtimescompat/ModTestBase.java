/*
 * Shares one loaded server and its overworld across every test class, with helpers to add tiered
 * players and read their last action-bar text. The world is emptied after each test, and mixin
 * failures are checked once a class's tests finish.
 */
package com.valdedor.createtimescompat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.authlib.GameProfile;

import dev.shadowsoffire.apotheosis.tiers.WorldTier;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.fml.loading.mixin.MixinAgent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;

/** Loads the mod once as NeoForge does, on a stand-in server, and fails any class whose mixins did not apply. */
public abstract class ModTestBase {
    protected static final MinecraftServer SERVER;
    protected static final ServerLevel LEVEL;

    static {
        // Loading runs before the server is built.
        StandInLauncher.load();
        SERVER = new MinecraftServer();
        LEVEL = SERVER.overworld();
    }

    protected static ServerPlayer player(String name, WorldTier tier) {
        // Each player gets a random UUID, so two players with the same name stay distinct.
        ServerPlayer player = new ServerPlayer(SERVER, LEVEL, new GameProfile(UUID.randomUUID(), name));
        // The tier is set before the player joins the player list.
        WorldTier.setTier(player, tier);
        SERVER.getPlayerList().placeNewPlayer(player);
        return player;
    }

    protected static String lastMessage(ServerPlayer player) {
        List<Component> messages = player.getActionBarMessages();
        // Returns null when the player has received no message.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).getString();
    }

    @AfterEach
    void clearWorld() {
        // The list is copied first because removing players changes it during iteration.
        List.copyOf(SERVER.getPlayerList().getPlayers()).forEach(SERVER.getPlayerList()::remove);
        SERVER.getAllLevels().forEach(level -> level.entities().clear());
    }

    @AfterAll
    static void mixinsApplied() {
        assertEquals(List.of(), MixinAgent.failures());
    }
}
