// Stand-in for Minecraft: groups of equipment slots an item modifier applies in.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    ANY, MAINHAND
}
