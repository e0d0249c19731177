// Stand-in for Minecraft: access to the server level.
package net.minecraft.world.level;

public interface ServerLevelAccessor {
}
