// Stand-in for Minecraft: tool tiers and their dig speeds.
package net.minecraft.world.item;

public enum Tiers {
    WOOD(2.0F), STONE(4.0F), IRON(6.0F), DIAMOND(8.0F), GOLD(12.0F), NETHERITE(9.0F);

    private final float speed;

    Tiers(float speed) { this.speed = speed; }

    public float getSpeed() { return speed; }
}
