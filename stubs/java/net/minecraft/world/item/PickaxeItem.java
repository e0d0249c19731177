// Stand-in for Minecraft: a pickaxe: on blocks a pickaxe mines it digs at its tier's speed and is the correct tool; elsewhere speed 1.0 and not the correct tool.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class PickaxeItem extends Item {
    private final Tiers tier;

    public PickaxeItem(Tiers tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) { return state.is(BlockTags.MINEABLE_WITH_PICKAXE) ? tier.getSpeed() : 1.0F; }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return state.is(BlockTags.MINEABLE_WITH_PICKAXE); }
}
