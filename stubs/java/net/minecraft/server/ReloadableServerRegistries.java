// Stand-in for Minecraft: the loot tables read from data/<namespace>/loot_table/**.json on the classpath.
package net.minecraft.server;

import com.mojang.serialization.JsonOps;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.storage.loot.LootTable;

public final class ReloadableServerRegistries {
    private ReloadableServerRegistries() {
    }

    public static final class Holder {
        private final Map<ResourceLocation, LootTable> lootTables = new HashMap<>();

        Holder() {
            // A table that fails to parse throws here, where Minecraft logs it and skips it.
            ResourceManager.listJson("loot_table").forEach((id, json) ->
                    lootTables.put(id, LootTable.DIRECT_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow()));
        }

        public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.getOrDefault(key.location(), LootTable.EMPTY); }
    }
}
