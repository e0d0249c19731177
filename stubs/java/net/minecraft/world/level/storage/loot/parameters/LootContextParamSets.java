// Stand-in for Minecraft: the loot parameter sets used here.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParamSets {
    public static final LootContextParamSet GIFT = new LootContextParamSet();
    public static final LootContextParamSet ENTITY = new LootContextParamSet();

    private LootContextParamSets() {
    }
}
