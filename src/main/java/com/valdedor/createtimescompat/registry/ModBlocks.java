package com.valdedor.createtimescompat.registry;

import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers no blocks yet.
 */
public final class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("createtimes_compat");

    private ModBlocks() {
    }
}
