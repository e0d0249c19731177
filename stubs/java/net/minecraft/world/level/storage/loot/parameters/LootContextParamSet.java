// Stand-in for Minecraft: a named set of loot parameters (not checked here).
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet() {
}
