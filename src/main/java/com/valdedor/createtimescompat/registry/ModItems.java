/*
 * Registers every item of the mod through one DeferredRegister. Items come in four kinds: three
 * single-stack tool items, foil lore items built by registerLoreItem, block items for the four
 * reward blocks from ModBlocks, and stackable reward caches tied to loot tables. The helpers build
 * each item's description key from its id, so renaming an id also changes the translation key it
 * expects. Field order matters only in that ITEMS is declared first, because the later static
 * initializers call it.
 */
package com.valdedor.createtimescompat.registry;

import com.valdedor.createtimescompat.content.item.BedrockCrackerTomeItem;
import com.valdedor.createtimescompat.content.item.LoreBlockItem;
import com.valdedor.createtimescompat.content.item.LoreItem;
import com.valdedor.createtimescompat.content.item.PinnacleSpellPrismItem;
import com.valdedor.createtimescompat.content.item.RewardCacheItem;
import com.valdedor.createtimescompat.content.item.TrackingCompassItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    /**
     * Declared before every other field because the static initializers below register through it
     * in textual order.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("createtimes_compat");

    /**
     * stacksTo(1) is applied to the properties passed into the factory, so this item never stacks.
     */
    public static final DeferredItem<Item> TRACKING_COMPASS = ITEMS.registerItem(
        "tracking_compass",
        props -> new TrackingCompassItem(props.stacksTo(1)),
        new Item.Properties()
    );

    public static final DeferredItem<Item> BEDROCK_CRACKER_TOME = ITEMS.registerItem(
        "bedrock_cracker_tome",
        props -> new BedrockCrackerTomeItem(props.stacksTo(1)),
        new Item.Properties()
    );

    /**
     * The spell prism is registered here but is not added to the creative tab in ModCreativeTabs.
     */
    public static final DeferredItem<Item> PINNACLE_SPELL_PRISM = ITEMS.registerItem(
        "pinnacle_spell_prism",
        props -> new PinnacleSpellPrismItem(props.stacksTo(1)),
        new Item.Properties()
    );

    /**
     * Each call passes true, so these items render with the foil glint. Their description key is,
     * for example, item.createtimes_compat.frontier_boss_essence.desc.
     */
    public static final DeferredItem<Item> FRONTIER_BOSS_ESSENCE = registerLoreItem("frontier_boss_essence", true);
    public static final DeferredItem<Item> ASCENT_BOSS_ESSENCE = registerLoreItem("ascent_boss_essence", true);
    public static final DeferredItem<Item> SUMMIT_BOSS_ESSENCE = registerLoreItem("summit_boss_essence", true);
    public static final DeferredItem<Item> PINNACLE_BOSS_ESSENCE = registerLoreItem("pinnacle_boss_essence", true);

    /**
     * Marks use the same lore pattern, and each id doubles as the lang key stem, for example
     * item.createtimes_compat.mark_of_slider.desc.
     */
    public static final DeferredItem<Item> MARK_OF_SLIDER = registerLoreItem("mark_of_slider", true);
    public static final DeferredItem<Item> MARK_OF_FIRE_BOSS = registerLoreItem("mark_of_fire_boss", true);
    public static final DeferredItem<Item> MARK_OF_WITHER = registerLoreItem("mark_of_wither", true);
    public static final DeferredItem<Item> MARK_OF_ENDER_DRAGON = registerLoreItem("mark_of_ender_dragon", true);
    public static final DeferredItem<Item> MARK_OF_DEAD_KING = registerLoreItem("mark_of_dead_king", true);
    public static final DeferredItem<Item> MARK_OF_NETHERITE_MONSTROSITY =
        registerLoreItem("mark_of_netherite_monstrosity", true);
    public static final DeferredItem<Item> MARK_OF_ANCIENT_REMNANT = registerLoreItem("mark_of_ancient_remnant", true);
    public static final DeferredItem<Item> MARK_OF_HARBINGER = registerLoreItem("mark_of_harbinger", true);
    public static final DeferredItem<Item> MARK_OF_VALKYRIE_QUEEN = registerLoreItem("mark_of_valkyrie_queen", true);
    public static final DeferredItem<Item> MARK_OF_SUN_SPIRIT = registerLoreItem("mark_of_sun_spirit", true);
    public static final DeferredItem<Item> MARK_OF_ENDER_GUARDIAN = registerLoreItem("mark_of_ender_guardian", true);
    public static final DeferredItem<Item> MARK_OF_IGNIS = registerLoreItem("mark_of_ignis", true);
    public static final DeferredItem<Item> MARK_OF_LEVIATHAN = registerLoreItem("mark_of_leviathan", true);
    public static final DeferredItem<Item> MARK_OF_SCYLLA = registerLoreItem("mark_of_scylla", true);
    public static final DeferredItem<Item> MARK_OF_MALEDICTUS = registerLoreItem("mark_of_maledictus", true);
    public static final DeferredItem<Item> MARK_OF_INFERNAL_DRAGON = registerLoreItem("mark_of_infernal_dragon", true);
    public static final DeferredItem<Item> MARK_OF_KRAKEN = registerLoreItem("mark_of_kraken", true);
    public static final DeferredItem<Item> MARK_OF_MALKUTH = registerLoreItem("mark_of_malkuth", true);
    public static final DeferredItem<Item> MARK_OF_GEBURAH = registerLoreItem("mark_of_geburah", true);
    public static final DeferredItem<Item> MARK_OF_CHESED = registerLoreItem("mark_of_chesed", true);

    /**
     * These ids match the ModBlocks ids, so each block's item shares its registry name.
     */
    public static final DeferredItem<Item> AETHERIC_STABILIZER_CORE =
        registerLoreBlockItem("aetheric_stabilizer_core", ModBlocks.AETHERIC_STABILIZER_CORE);
    public static final DeferredItem<Item> REALITY_ANCHOR =
        registerLoreBlockItem("reality_anchor", ModBlocks.REALITY_ANCHOR);
    public static final DeferredItem<Item> PINNACLE_TROPHY_PEDESTAL =
        registerLoreBlockItem("pinnacle_trophy_pedestal", ModBlocks.PINNACLE_TROPHY_PEDESTAL);
    public static final DeferredItem<Item> RESONANT_MANA_BATTERY =
        registerLoreBlockItem("resonant_mana_battery", ModBlocks.RESONANT_MANA_BATTERY);

    /**
     * Loot tables live in the createtimes namespace, not createtimes_compat, so this id resolves
     * to createtimes:caches/frontier_boss.
     */
    public static final DeferredItem<Item> FRONTIER_BOSS_CACHE =
        registerCache("frontier_boss_cache", "caches/frontier_boss");
    public static final DeferredItem<Item> ASCENT_BOSS_CACHE =
        registerCache("ascent_boss_cache", "caches/ascent_boss");
    public static final DeferredItem<Item> SUMMIT_BOSS_CACHE =
        registerCache("summit_boss_cache", "caches/summit_boss");
    public static final DeferredItem<Item> PINNACLE_BOSS_CACHE =
        registerCache("pinnacle_boss_cache", "caches/pinnacle_boss");
    public static final DeferredItem<Item> DRAGON_CACHE = registerCache("dragon_cache", "caches/dragon");
    public static final DeferredItem<Item> QLIPHOTH_CACHE = registerCache("qliphoth_cache", "caches/qliphoth");
    public static final DeferredItem<Item> GATEWAY_CACHE = registerCache("gateway_cache", "caches/gateway");

    /**
     * The foil flag is passed through to LoreItem unchanged. Every caller in this class passes
     * true.
     */
    private static DeferredItem<Item> registerLoreItem(String id, boolean foil) {
        return ITEMS.registerItem(
            id,
            props -> new LoreItem(props, foil, "item.createtimes_compat." + id + ".desc"),
            new Item.Properties()
        );
    }

    /**
     * Block items take their lore key in the same pattern as lore items.
     */
    private static DeferredItem<Item> registerLoreBlockItem(String id, DeferredBlock<? extends Block> block) {
        // block.get() runs inside the factory, when the item is constructed. This is after block
        // registration, so the DeferredBlock resolves.
        return ITEMS.registerItem(
            id,
            props -> new LoreBlockItem(block.get(), props, true, "item.createtimes_compat." + id + ".desc"),
            new Item.Properties()
        );
    }

    /**
     * Caches stack to 16 and share one usage tooltip key, while each gets its own description key
     * built from its id.
     */
    private static DeferredItem<Item> registerCache(String id, String lootTable) {
        return ITEMS.registerItem(
            id,
            props -> new RewardCacheItem(
                props.stacksTo(16),
                ResourceLocation.fromNamespaceAndPath("createtimes", lootTable),
                "item.createtimes_compat." + id + ".desc",
                "item.createtimes_compat.reward_cache.usage"
            ),
            new Item.Properties()
        );
    }

    private ModItems() {
    }
}
