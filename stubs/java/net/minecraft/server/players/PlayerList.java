// Stand-in for Minecraft: the online players and the operators.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();

    public PlayerList(MinecraftServer server) {
    }

    /**
     * Only adds the player to the list and its level; Minecraft's placeNewPlayer also handles
     * connection, saved data and join messages.
     */
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.level().addFreshEntity(player);
    }

    public void remove(ServerPlayer player) {
        players.remove(player);
        player.level().removeEntity(player);
    }

    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer getPlayer(UUID id) { return players.stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null); }

    public void op(GameProfile profile) { ops.add(profile.getId()); }

    public boolean isOp(GameProfile profile) { return ops.contains(profile.getId()); }
}
