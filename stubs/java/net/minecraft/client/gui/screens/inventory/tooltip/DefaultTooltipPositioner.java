// Stand-in for Minecraft: the default tooltip placement.
package net.minecraft.client.gui.screens.inventory.tooltip;

public final class DefaultTooltipPositioner implements ClientTooltipPositioner {
    public static final DefaultTooltipPositioner INSTANCE = new DefaultTooltipPositioner();
}
