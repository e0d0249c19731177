// Stand-in for Minecraft: the loot parameter sets used here.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParamSets {
    public static final LootContextParamSet GIFT = new LootContextParamSet("gift");
    public static final LootContextParamSet ENTITY = new LootContextParamSet("entity");
    public static final LootContextParamSet CHEST = new LootContextParamSet("chest");

    private LootContextParamSets() {
    }
}
