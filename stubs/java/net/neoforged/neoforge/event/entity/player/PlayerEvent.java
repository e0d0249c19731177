// Stand-in for NeoForge: player events, with the harvest check.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public abstract class PlayerEvent extends LivingEvent {
    protected PlayerEvent(Player player) { super(player); }

    @Override
    public Player getEntity() { return (Player) super.getEntity(); }

    public static class HarvestCheck extends PlayerEvent {
        private final BlockState state;
        private boolean success;

        /**
         * level and pos are ignored in this stub, which has no getLevel or getPos like NeoForge's
         * HarvestCheck.
         */
        public HarvestCheck(Player player, BlockState state, BlockGetter level, BlockPos pos) {
            super(player);
            this.state = state;
            this.success = player.hasCorrectToolForDrops(state);
        }

        public BlockState getTargetBlock() { return state; }

        public boolean canHarvest() { return success; }

        public void setCanHarvest(boolean success) { this.success = success; }
    }
}
