/*
 * Keeps a loot table key made at construction and resolves it only when the item is used. A
 * server-side use rolls the table in the gift context with the player as context entity and
 * origin, gives every result to the player, and spends a single item from the held stack.
 */
package com.valdedor.createtimescompat.content.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

// Cache item that rolls its loot table for the player and is used up, one per use.
public class RewardCacheItem extends LoreItem {
    /**
     * The table behind this key is fetched from the server's reloadable registries on each use.
     */
    private final ResourceKey<LootTable> lootTable;

    public RewardCacheItem(Properties properties, ResourceLocation lootTable, String descKey, String usageKey) {
        super(properties, false, descKey, usageKey);
        this.lootTable = ResourceKey.create(Registries.LOOT_TABLE, lootTable);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // On the client nothing is rolled or consumed; the client only reports success.
        if (!(level instanceof ServerLevel serverLevel)) return InteractionResultHolder.success(stack);

        LootParams params = new LootParams.Builder(serverLevel)
                .withParameter(LootContextParams.THIS_ENTITY, player)
                .withParameter(LootContextParams.ORIGIN, player.position())
                .create(LootContextParamSets.GIFT);
        for (ItemStack reward : serverLevel.getServer().reloadableRegistries().getLootTable(lootTable).getRandomItems(params)) {
            // Inventory add places what fits and returns false if anything is left over; that
            // remainder is dropped at the player.
            if (!player.getInventory().add(reward)) player.drop(reward, false);
        }
        // Only one item is spent, so a stack of two leaves one.
        stack.shrink(1);
        return InteractionResultHolder.consume(stack);
    }
}
