// Stand-in for Minecraft: a pickaxe: its tier's speed and the correct tool on #mineable/pickaxe blocks only.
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
