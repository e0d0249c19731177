// Stand-in for Minecraft: per-item cooldowns, counted in ticks.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) { return endTicks.getOrDefault(item, 0) > tickCount; }

    public void addCooldown(Item item, int ticks) { endTicks.put(item, tickCount + ticks); }

    /**
     * Never drops expired entries, unlike Minecraft's tick.
     */
    public void tick() { tickCount++; }
}
