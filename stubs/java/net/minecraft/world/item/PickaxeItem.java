// Stand-in for Minecraft: a pickaxe, which digs at its tier's speed.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class PickaxeItem extends Item {
    private final Tiers tier;

    public PickaxeItem(Tiers tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) { return tier.getSpeed(); }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return true; }
}
