// Stand-in for Minecraft: a player on the server; keeps the action-bar messages it was shown.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    private final List<Component> actionBarMessages = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile) {
        super(level, level.getSharedSpawnPos(), 0.0F, gameProfile);
        this.server = server;
    }

    public void setServerLevel(ServerLevel level) {
        level().removeEntity(this);
        setLevel(level);
        level.entities().add(this);
    }

    /**
     * Returns true even when the mode is unchanged, where Minecraft returns false.
     */
    public boolean setGameMode(GameType gameMode) {
        this.gameMode.changeGameModeForPlayer(gameMode);
        return true;
    }

    @Override
    public boolean isCreative() { return gameMode.getGameModeForPlayer() == GameType.CREATIVE; }

    @Override
    public boolean hasPermissions(int level) { return server.getProfilePermissions(getGameProfile()) >= level; }

    @Override
    public void displayClientMessage(Component message, boolean actionBar) {
        // Chat messages are dropped here; Minecraft sends both kinds to the client.
        if (actionBar) {
            actionBarMessages.add(message);
        }
    }

    public List<Component> getActionBarMessages() { return actionBarMessages; }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, server.getProfilePermissions(getGameProfile())); }
}
