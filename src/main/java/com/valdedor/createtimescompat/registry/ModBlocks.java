/*
 * Every block goes through registerRewardBlock, which pairs a block id with one RewardActionBlock
 * profile and gives each block the same properties. The BLOCKS register has to be attached to the
 * mod bus before the DeferredBlock holders resolve, and ModItems reads these holders to build the
 * matching block items.
 */
package com.valdedor.createtimescompat.registry;

import com.valdedor.createtimescompat.content.block.RewardActionBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the four reward action blocks, one per profile; their items are registered in
 * ModItems.
 */
public final class ModBlocks {
    /**
     * The namespace must stay equal to the one ModItems and the other registries use, so that
     * block ids and item ids line up.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("createtimes_compat");

    public static final DeferredBlock<RewardActionBlock> AETHERIC_STABILIZER_CORE =
        registerRewardBlock("aetheric_stabilizer_core", RewardActionBlock.Profile.AETHERIC_STABILIZER);
    public static final DeferredBlock<RewardActionBlock> REALITY_ANCHOR =
        registerRewardBlock("reality_anchor", RewardActionBlock.Profile.REALITY_ANCHOR);
    public static final DeferredBlock<RewardActionBlock> PINNACLE_TROPHY_PEDESTAL =
        registerRewardBlock("pinnacle_trophy_pedestal", RewardActionBlock.Profile.PINNACLE_TROPHY);
    public static final DeferredBlock<RewardActionBlock> RESONANT_MANA_BATTERY =
        registerRewardBlock("resonant_mana_battery", RewardActionBlock.Profile.RESONANT_MANA);

    private ModBlocks() {
    }

    private static DeferredBlock<RewardActionBlock> registerRewardBlock(String id, RewardActionBlock.Profile profile) {
        // registerBlock hands the supplied properties to the factory. strength(3.0F) sets both
        // hardness and blast resistance to 3 for every reward block.
        return BLOCKS.registerBlock(id, props -> new RewardActionBlock(props, profile), BlockBehaviour.Properties.of().strength(3.0F));
    }
}
