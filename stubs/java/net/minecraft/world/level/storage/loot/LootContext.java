// Stand-in for Minecraft: the context a loot condition is tested in.
package net.minecraft.world.level.storage.loot;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final LootParams params;

    private LootContext(LootParams params) { this.params = params; }

    public <T> T getParamOrNull(LootContextParam<T> param) { return params.getParamOrNull(param); }

    public ServerLevel getLevel() { return params.getLevel(); }

    public RandomSource getRandom() { return params.getLevel().getRandom(); }

    public static class Builder {
        private final LootParams params;

        public Builder(LootParams params) { this.params = params; }

        /**
         * Ignores randomSequence, which in Minecraft selects the level's named random sequence for
         * this context.
         */
        public LootContext create(Optional<ResourceLocation> randomSequence) { return new LootContext(params); }
    }
}
