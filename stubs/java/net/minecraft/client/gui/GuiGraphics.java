// Stand-in for Minecraft: draws GUI elements; keeps the last tooltip it drew.
package net.minecraft.client.gui;

import java.util.List;
import net.minecraft.client.gui.screens.inventory.tooltip.*;

public class GuiGraphics {
    private List<ClientTooltipComponent> lastTooltip = List.of();

    public void renderTooltipInternal(Font font, List<ClientTooltipComponent> components, int mouseX, int mouseY, ClientTooltipPositioner positioner) {
        lastTooltip = List.copyOf(components);
    }

    public List<ClientTooltipComponent> getLastTooltip() { return lastTooltip; }
}
