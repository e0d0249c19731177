// Stand-in for Minecraft: the compass, which points at its lodestone target.
package net.minecraft.world.item;

public class CompassItem extends Item {
    public CompassItem(Properties properties) { super(properties); }
}
