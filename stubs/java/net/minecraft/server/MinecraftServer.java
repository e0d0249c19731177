// Stand-in for Minecraft: the server: its registries (with data-driven enchantments), levels, players, commands and loot tables.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.serialization.JsonOps;
import java.util.*;
import net.minecraft.commands.Commands;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
    private final Commands commands;

    public MinecraftServer() {
        registryAccess.add(DamageTypes.createRegistry());
        // Of the data-driven registries, only damage types and enchantments are built here.
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
        ResourceManager.listJson("enchantment").forEach((id, json) ->
                enchantments.registerHolder(id, Enchantment.DIRECT_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow()));
        registryAccess.add(enchantments);
        for (ResourceKey<Level> dimension : java.util.List.of(Level.OVERWORLD, Level.NETHER, Level.END)) {
            levels.put(dimension, new ServerLevel(this, dimension));
        }
        commands = new Commands();
    }

    public RegistryAccess registryAccess() { return registryAccess; }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }

    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }

    public PlayerList getPlayerList() { return playerList; }

    public Commands getCommands() { return commands; }

    public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }

    /**
     * Any operator gets level 4 here, whereas Minecraft uses the level stored in that operator's
     * ops entry.
     */
    public int getProfilePermissions(GameProfile profile) { return playerList.isOp(profile) ? 4 : 0; }
}
