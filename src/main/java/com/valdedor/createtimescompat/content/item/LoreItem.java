/*
 * Plain item whose tooltip shows one gray translated line per lore key, in order, with an optional
 * forced glint. Subclasses such as PinnacleSpellPrismItem reuse it for their description.
 */
package com.valdedor.createtimescompat.content.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class LoreItem extends Item {
    /**
     * Forces the glint on when true; otherwise the default isFoil result from super decides.
     */
    private final boolean foil;
    /**
     * Tooltip translation keys in display order; an empty array leaves the tooltip unchanged.
     */
    private final String[] loreKeys;

    public LoreItem(Properties properties, boolean foil, String... loreKeys) {
        super(properties);
        this.foil = foil;
        this.loreKeys = loreKeys;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        for (String loreKey : this.loreKeys) {
            tooltip.add(Component.translatable(loreKey).withStyle(ChatFormatting.GRAY));
        }
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return this.foil || super.isFoil(stack);
    }
}
