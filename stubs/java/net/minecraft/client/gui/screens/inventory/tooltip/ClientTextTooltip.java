// Stand-in for Minecraft: a tooltip line of text.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.network.chat.Component;

public record ClientTextTooltip(Component text) implements ClientTooltipComponent {
}
