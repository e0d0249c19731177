// Stand-in for Minecraft: a loot table of pools with conditions and plain item entries (weight, set_count).
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of());
    public static final Codec<LootTable> DIRECT_CODEC = json -> {
        try {
            List<Pool> pools = new ArrayList<>();
            for (JsonElement element : array(json.getAsJsonObject(), "pools")) {
                JsonObject pool = element.getAsJsonObject();
                List<LootItemCondition> conditions = new ArrayList<>();
                for (JsonElement condition : array(pool, "conditions")) {
                    conditions.add(LootItemCondition.DIRECT_CODEC.parse(JsonOps.INSTANCE, condition).getOrThrow());
                }
                List<Entry> entries = new ArrayList<>();
                for (JsonElement entry : array(pool, "entries")) {
                    entries.add(entry(entry.getAsJsonObject()));
                }
                // Rolls must be a plain integer here, while Minecraft also accepts number
                // providers; bonus_rolls is not read.
                pools.add(new Pool(pool.has("rolls") ? pool.get("rolls").getAsInt() : 1, conditions, entries));
            }
            return DataResult.success(new LootTable(pools));
        } catch (RuntimeException e) {
            return DataResult.error(() -> "Bad loot table: " + e.getMessage());
        }
    };

    private final List<Pool> pools;

    private LootTable(List<Pool> pools) { this.pools = pools; }

    private static JsonArray array(JsonObject obj, String key) { return obj.has(key) ? obj.getAsJsonArray(key) : new JsonArray(); }

    private static Entry entry(JsonObject json) {
        // Only minecraft:item entries are read; any other type throws, which DIRECT_CODEC turns
        // into an error result, unlike Minecraft.
        if (!json.get("type").getAsString().equals("minecraft:item")) {
            throw new IllegalArgumentException("Unsupported entry type " + json.get("type"));
        }
        Item item = BuiltInRegistries.ITEM.byNameCodec().parse(JsonOps.INSTANCE, json.get("name")).getOrThrow();
        int count = 1;
        for (JsonElement function : array(json, "functions")) {
            JsonObject f = function.getAsJsonObject();
            if (f.get("function").getAsString().equals("minecraft:set_count")) {
                // Reads count only as a plain integer and skips every other function and the
                // entry's own conditions, unlike Minecraft.
                count = f.get("count").getAsInt();
            }
        }
        return new Entry(item, json.has("weight") ? json.get("weight").getAsInt() : 1, count);
    }

    public List<ItemStack> getRandomItems(LootParams params) {
        LootContext context = new LootContext.Builder(params).create(Optional.empty());
        List<ItemStack> items = new ArrayList<>();
        for (Pool pool : pools) {
            if (pool.entries.isEmpty() || !pool.conditions.stream().allMatch(c -> c.test(context))) {
                continue;
            }
            int totalWeight = pool.entries.stream().mapToInt(Entry::weight).sum();
            for (int roll = 0; roll < pool.rolls; roll++) {
                int pick = context.getRandom().nextInt(totalWeight);
                for (Entry entry : pool.entries) {
                    pick -= entry.weight;
                    if (pick < 0) {
                        items.add(new ItemStack(entry.item, entry.count));
                        break;
                    }
                }
            }
        }
        return items;
    }

    private record Pool(int rolls, List<LootItemCondition> conditions, List<Entry> entries) {
    }

    private record Entry(Item item, int weight, int count) {
    }
}
