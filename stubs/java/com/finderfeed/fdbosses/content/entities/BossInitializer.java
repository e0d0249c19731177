// Stand-in for FDBosses: runs a boss's start (intro) sequence.
package com.finderfeed.fdbosses.content.entities;

import net.minecraft.world.entity.Entity;

public abstract class BossInitializer<T extends Entity> {
    private final T boss;

    public BossInitializer(T boss) { this.boss = boss; }

    public T getBoss() { return boss; }
}
