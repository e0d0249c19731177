// Stand-in for Apothic Attributes: the attributes screen; hovering a row shows its tooltip with the formula lines.
package dev.shadowsoffire.apothic_attributes.client;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.tooltip.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;

public class AttributesGui {
    public static final int ENTRY_HEIGHT = 22;
    private final Font font = new Font();
    private final List<AttributeInstance> data;

    public AttributesGui(Player player) {
        this.data = BuiltInRegistries.ATTRIBUTE.holders().map(player::getAttribute).filter(java.util.Objects::nonNull).toList();
    }

    public void render(GuiGraphics gfx, int mouseX, int mouseY) { renderTooltip(gfx, mouseX, mouseY); }

    protected void renderTooltip(GuiGraphics gfx, int mouseX, int mouseY) {
        AttributeInstance inst = this.getHoveredSlot(mouseX, mouseY);
        if (inst == null) {
            return;
        }
        List<ClientTooltipComponent> list = new ArrayList<>();
        addComp(Component.translatable(inst.getAttribute().value().getDescriptionId()).withStyle(ChatFormatting.GOLD), list);
        addComp(Component.literal("Base: " + inst.getBaseValue()).withStyle(ChatFormatting.GRAY), list);
        addComp(Component.translatable("apothic_attributes.gui.formula").withStyle(ChatFormatting.GOLD), list);
        addComp(Component.literal("Value: " + inst.getValue()).withStyle(ChatFormatting.GRAY), list);
        gfx.renderTooltipInternal(this.font, list, mouseX, mouseY, DefaultTooltipPositioner.INSTANCE);
    }

    public AttributeInstance getHoveredSlot(int mouseX, int mouseY) {
        int row = mouseY / ENTRY_HEIGHT;
        return mouseY >= 0 && row < data.size() ? data.get(row) : null;
    }

    private void addComp(Component comp, List<ClientTooltipComponent> finalTooltip) { finalTooltip.add(ClientTooltipComponent.create(comp)); }
}
