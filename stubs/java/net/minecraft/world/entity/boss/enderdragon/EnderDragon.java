// Stand-in for Minecraft: the Ender Dragon.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;

public class EnderDragon extends Mob implements Enemy {
    /**
     * Health is 20 here, not Minecraft's 200.
     */
    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) { super(type, level); }
}
