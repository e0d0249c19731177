// Stand-in for Minecraft: the vanilla items used here, under their vanilla ids.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.*;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item STONE = block("stone", Blocks.STONE);
    public static final Item BEDROCK = block("bedrock", Blocks.BEDROCK);
    public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new PickaxeItem(Tiers.DIAMOND, new Item.Properties().stacksTo(1)));
    /**
     * This is a plain Item, so using it does nothing; Minecraft's trident is a TridentItem with
     * durability.
     */
    public static final Item TRIDENT = register("trident", new Item(new Item.Properties().stacksTo(1)));

    static {
        // Only the diamond pickaxe is in #pickaxes here; Minecraft's tag lists every pickaxe.
        BuiltInRegistries.ITEM.bindTag(ItemTags.PICKAXES, DIAMOND_PICKAXE);
    }

    private Items() {
    }

    private static Item block(String path, Block block) { return register(path, new BlockItem(block, new Item.Properties())); }

    private static Item register(String path, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(path), item);
    }
}
