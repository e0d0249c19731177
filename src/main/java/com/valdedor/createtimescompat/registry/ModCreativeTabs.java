/*
 * Registers one creative tab whose icon and contents are read from ModItems holders inside
 * suppliers. Those suppliers run only when the tab is built or shown, after item registration, so
 * the .get() calls resolve safely. Only the items accepted in displayItems appear in the tab. The
 * spell prism and the four reward block items are not listed.
 */
package com.valdedor.createtimescompat.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "createtimes_compat");

    /**
     * The registry id create_times_rewards and the translation key
     * itemGroup.createtimes_compat.create_times_rewards are separate. Renaming one does not change
     * the other.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CREATE_TIMES_REWARDS =
        CREATIVE_MODE_TABS.register("create_times_rewards", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.createtimes_compat.create_times_rewards"))
            .icon(() -> new ItemStack(ModItems.TRACKING_COMPASS.get()))
            .displayItems((parameters, output) -> {
                // Items appear in the order they are accepted. Tools come first here, then the
                // tiered essences.
                output.accept(ModItems.TRACKING_COMPASS.get());
                output.accept(ModItems.BEDROCK_CRACKER_TOME.get());

                // Essences run from the lowest to the highest world tier, matching the tier order
                // used in the names.
                output.accept(ModItems.FRONTIER_BOSS_ESSENCE.get());
                output.accept(ModItems.ASCENT_BOSS_ESSENCE.get());
                output.accept(ModItems.SUMMIT_BOSS_ESSENCE.get());
                output.accept(ModItems.PINNACLE_BOSS_ESSENCE.get());

                // Boss marks follow in a fixed display order. Adding a new mark to ModItems does
                // not show it here unless it is also accepted in this list.
                output.accept(ModItems.MARK_OF_SLIDER.get());
                output.accept(ModItems.MARK_OF_FIRE_BOSS.get());
                output.accept(ModItems.MARK_OF_WITHER.get());
                output.accept(ModItems.MARK_OF_ENDER_DRAGON.get());
                output.accept(ModItems.MARK_OF_DEAD_KING.get());
                output.accept(ModItems.MARK_OF_NETHERITE_MONSTROSITY.get());
                output.accept(ModItems.MARK_OF_ANCIENT_REMNANT.get());
                output.accept(ModItems.MARK_OF_HARBINGER.get());
                output.accept(ModItems.MARK_OF_VALKYRIE_QUEEN.get());
                output.accept(ModItems.MARK_OF_SUN_SPIRIT.get());
                output.accept(ModItems.MARK_OF_ENDER_GUARDIAN.get());
                output.accept(ModItems.MARK_OF_IGNIS.get());
                output.accept(ModItems.MARK_OF_LEVIATHAN.get());
                output.accept(ModItems.MARK_OF_SCYLLA.get());
                output.accept(ModItems.MARK_OF_MALEDICTUS.get());
                output.accept(ModItems.MARK_OF_INFERNAL_DRAGON.get());
                output.accept(ModItems.MARK_OF_KRAKEN.get());
                output.accept(ModItems.MARK_OF_MALKUTH.get());
                output.accept(ModItems.MARK_OF_GEBURAH.get());
                output.accept(ModItems.MARK_OF_CHESED.get());

                // Caches come last, with the four tier caches before the three themed ones. Each
                // is a RewardCacheItem from ModItems.registerCache.
                output.accept(ModItems.FRONTIER_BOSS_CACHE.get());
                output.accept(ModItems.ASCENT_BOSS_CACHE.get());
                output.accept(ModItems.SUMMIT_BOSS_CACHE.get());
                output.accept(ModItems.PINNACLE_BOSS_CACHE.get());
                output.accept(ModItems.DRAGON_CACHE.get());
                output.accept(ModItems.QLIPHOTH_CACHE.get());
                output.accept(ModItems.GATEWAY_CACHE.get());
            })
            .build());

    private ModCreativeTabs() {
    }
}
