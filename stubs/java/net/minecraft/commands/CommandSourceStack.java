// Stand-in for Minecraft: who runs a command, with their permission level.
package net.minecraft.commands;

import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final int permissionLevel;

    public CommandSourceStack(Entity entity, int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermission(int level) { return permissionLevel >= level; }
}
