// Stand-in for Minecraft: tool tiers and their dig speeds.
package net.minecraft.world.item;

public enum Tiers {
    DIAMOND(8.0F);

    private final float speed;

    Tiers(float speed) { this.speed = speed; }

    public float getSpeed() { return speed; }
}
