// Stand-in for Minecraft: an animal a player can tame, counting as its owner's.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends PathfinderMob {
    private LivingEntity owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public void tame(Player player) { this.owner = player; }

    public LivingEntity getOwner() { return owner; }
}
