// Stand-in for Minecraft: one line of a tooltip on screen.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.network.chat.Component;

public interface ClientTooltipComponent {
    static ClientTooltipComponent create(Component text) { return new ClientTextTooltip(text); }
}
