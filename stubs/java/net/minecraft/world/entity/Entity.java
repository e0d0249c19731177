// Stand-in for Minecraft: an entity with its level, position, motion, tags and persistent data.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private final Set<String> tags = new HashSet<>();
    private final CompoundTag persistentData = new CompoundTag();
    private UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    protected void setLevel(Level level) { this.level = level; }

    public UUID getUUID() { return uuid; }

    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public Set<String> getTags() { return tags; }

    public boolean addTag(String tag) { return tags.add(tag); }

    public CompoundTag getPersistentData() { return persistentData; }

    public RandomSource getRandom() { return random; }

    /**
     * Sets no bounding box, unlike Minecraft.
     */
    public void setPos(double x, double y, double z) { this.position = new Vec3(x, y, z); }

    public Vec3 position() { return position; }

    public double getX() { return position.x(); }

    public double getY() { return position.y(); }

    public double getZ() { return position.z(); }

    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }

    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    /**
     * Always the type's translated name; Minecraft's also uses a custom name and team formatting.
     */
    public Component getDisplayName() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        return Component.translatable("entity." + id.getNamespace() + "." + id.getPath());
    }

    /**
     * Only counts ticks; Minecraft's tick also runs baseTick, with fire, water and portal
     * handling.
     */
    public void tick() { tickCount++; }
}
