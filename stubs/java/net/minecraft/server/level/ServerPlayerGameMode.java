// Stand-in for Minecraft: a player's game mode, and the right-click flow that posts NeoForge's interact events.
package net.minecraft.server.level;

import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {
    private GameType gameMode = GameType.SURVIVAL;

    public GameType getGameModeForPlayer() { return gameMode; }

    public void changeGameModeForPlayer(GameType gameMode) { this.gameMode = gameMode; }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
        if (event.isCanceled()) {
            return event.getCancellationResult();
        }
        return stack.use(level, player, hand).getResult();
    }

    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hit.getBlockPos(), hit));
        if (event.isCanceled()) {
            return event.getCancellationResult();
        }
        if (hand == InteractionHand.MAIN_HAND) {
            InteractionResult result = level.getBlockState(hit.getBlockPos()).useWithoutItem(level, player, hit);
            if (result.consumesAction()) {
                return result;
            }
        }
        // Unlike Minecraft, the held item's own use on the block is never tried, so anything the
        // block does not consume passes.
        return InteractionResult.PASS;
    }
}
