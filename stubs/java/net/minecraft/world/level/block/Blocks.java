// Stand-in for Minecraft: the vanilla blocks used here, under their vanilla ids.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = register("air", BlockBehaviour.Properties.of());
    public static final Block STONE = register("stone", BlockBehaviour.Properties.of().strength(1.5F).requiresCorrectToolForDrops());
    public static final Block OBSIDIAN = register("obsidian", BlockBehaviour.Properties.of().strength(50.0F).requiresCorrectToolForDrops());
    public static final Block BEDROCK = register("bedrock", BlockBehaviour.Properties.of().strength(-1.0F));

    static {
        // Only stone and obsidian are in #mineable/pickaxe here; Minecraft's tag holds many more
        // blocks.
        BuiltInRegistries.BLOCK.bindTag(BlockTags.MINEABLE_WITH_PICKAXE, STONE, OBSIDIAN);
    }

    private Blocks() {
    }

    private static Block register(String path, BlockBehaviour.Properties properties) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(path), new Block(properties));
    }
}
