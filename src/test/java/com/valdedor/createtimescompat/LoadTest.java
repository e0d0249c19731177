/*
 * Checks that loading the mod registers its content, writes its common config with default values,
 * adds its player attributes and fills the rewards creative tab in a fixed order.
 */
package com.valdedor.createtimescompat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valdedor.createtimescompat.registry.ModAttributes;
import com.valdedor.createtimescompat.registry.ModCreativeTabs;
import com.valdedor.createtimescompat.registry.ModItems;

import dev.shadowsoffire.apotheosis.tiers.WorldTier;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class LoadTest extends ModTestBase {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(CreateTimesCompat.MOD_ID, path);
    }

    @Test
    void loadingRegistersContentConfigAndPlayerAttributes() throws Exception {
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("tracking_compass")));
        assertTrue(BuiltInRegistries.BLOCK.containsKey(id("reality_anchor")));
        assertTrue(BuiltInRegistries.LOOT_CONDITION_TYPE.containsKey(id("min_player_world_tier")));
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.containsKey(id("create_times_rewards")));
        // Reads the generated config from the run directory; each listed key must appear with its
        // default value.
        String config = Files.readString(Path.of("run", "config", "createtimes_compat-common.toml"));
        for (String key : List.of("disableBossesRiseCinematics = true", "disableFDBossesCutscenes = true",
                "leashRangeBlocks = 128.0", "playerTrackingRadiusBlocks = 128.0")) {
            assertTrue(config.contains(key), key);
        }
        var player = player("Alex", WorldTier.HAVEN);
        for (var attribute : List.of(ModAttributes.EFFECT_DURATION, ModAttributes.BLOCK_DROPS_TO_EXPERIENCE,
                ModAttributes.ATTACK_TO_ARMOR_CONVERSION, ModAttributes.BONUS_LOOT_ROLLS)) {
            // Every listed mod attribute must be present on a fresh player.
            assertNotNull(player.getAttribute(attribute));
        }
        player.getAttribute(ModAttributes.BONUS_LOOT_ROLLS).setBaseValue(99);
        // A base value of 99 reads back as 16, so bonus loot rolls are capped at 16.
        assertEquals(16.0, player.getAttributeValue(ModAttributes.BONUS_LOOT_ROLLS));
    }

    @Test
    void creativeTabListsItemsInOrder() {
        CreativeModeTab tab = ModCreativeTabs.CREATE_TIMES_REWARDS.get();
        // The display list is filled only by buildContents, so the contents are built before they
        // are read.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        List<String> ids = tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList();
        // There are 33 entries: the tracking compass first, mark_of_chesed and frontier_boss_cache
        // at positions 25 and 26, and gateway_cache last at 32.
        assertEquals(33, ids.size());
        assertEquals(List.of("tracking_compass", "bedrock_cracker_tome", "frontier_boss_essence"), ids.subList(0, 3));
        assertEquals(List.of("mark_of_chesed", "frontier_boss_cache"), ids.subList(25, 27));
        assertEquals("gateway_cache", ids.get(32));
        assertEquals("Create Times Rewards", tab.getDisplayName().getString());
        // The tab icon is a plain tracking compass.
        assertTrue(ItemStack.isSameItemSameComponents(new ItemStack(ModItems.TRACKING_COMPASS.get()), tab.getIconItem()));
    }
}
