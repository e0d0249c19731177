// Stand-in for Minecraft: a world: its side, dimension, entities and blocks.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = key("overworld");
    public static final ResourceKey<Level> NETHER = key("the_nether");
    public static final ResourceKey<Level> END = key("the_end");

    private final boolean isClientSide;
    private final ResourceKey<Level> dimension;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RandomSource random = RandomSource.create();

    protected Level(boolean isClientSide, ResourceKey<Level> dimension) {
        this.isClientSide = isClientSide;
        this.dimension = dimension;
    }

    private static ResourceKey<Level> key(String path) {
        return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(path));
    }

    public boolean isClientSide() { return isClientSide; }

    public ResourceKey<Level> dimension() { return dimension; }

    public abstract RegistryAccess registryAccess();

    public MinecraftServer getServer() { return null; }

    public RandomSource getRandom() { return random; }

    public DamageSources damageSources() { return new DamageSources(registryAccess()); }

    public List<Entity> entities() { return entities; }

    public abstract List<? extends Player> players();

    /** Adds the entity unless a listener of EntityJoinLevelEvent cancels it. */
    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false)).isCanceled()) {
            return false;
        }
        return entities.add(entity);
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        // Only each entity's position point is tested; Minecraft matches entities whose bounding
        // box intersects the box.
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.contains(e.position())).toList();
    }

    public Player getNearestPlayer(Entity entity, double distance) {
        return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), distance, false);
    }

    /** With excludeCreative true, creative players are not considered; a negative distance means any distance. */
    public Player getNearestPlayer(double x, double y, double z, double distance, boolean excludeCreative) {
        Vec3 point = new Vec3(x, y, z);
        // Spectators count here; Minecraft always leaves them out.
        return players().stream()
                .filter(p -> !excludeCreative || !p.isCreative())
                .filter(p -> distance < 0.0D || p.position().distanceToSqr(point) < distance * distance)
                .min(Comparator.comparingDouble(p -> p.position().distanceToSqr(point)))
                .orElse(null);
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        // This always returns true with no neighbour updates; Minecraft returns false when the
        // state is unchanged or the position is outside the world.
        blocks.put(pos, state);
        return true;
    }
}
