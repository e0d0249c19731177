// Stand-in for Minecraft: a status effect (its category is not kept: nothing reads it).
package net.minecraft.world.effect;

public class MobEffect {
    public MobEffect(MobEffectCategory category) {
    }
}
