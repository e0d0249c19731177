/*
 * Adds cap information from PlayerStatCaps to the Apothic Attributes tooltip for the hovered
 * attribute. Three hooks in renderTooltip share two fields. The first records the
 * AttributeInstance that renderTooltip looks up as hovered. The second adds soft cap, hard cap and
 * capped lines just before the first line added after the formula translation key, and keeps the
 * tooltip list. The third appends a cap formula line right before the tooltip is drawn. The third
 * relies on the first two having run earlier in the same renderTooltip call.
 */
package com.valdedor.createtimescompat.mixin.client;

import com.valdedor.createtimescompat.tiers.PlayerStatCaps;

import dev.shadowsoffire.apothic_attributes.client.AttributesGui;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AttributesGui.class, remap = false)
public abstract class AttributesGuiMixin {

    /**
     * Overwritten on each hovered-slot lookup and never cleared, so it can be null when nothing is
     * hovered; both later hooks treat null as having no cap info.
     */
    @Unique
    private AttributeInstance createtimesCompat$hovered;

    /**
     * Set only by the formula-line redirect and cleared by the pre-draw hook, so it is non-null
     * only between those two points of one renderTooltip call.
     */
    @Unique
    private List<ClientTooltipComponent> createtimesCompat$tooltipLines;

    /**
     * These abstract shadows bind to AttributesGui's own methods, so the hooks can call them on
     * this.
     */
    @Shadow
    protected abstract AttributeInstance getHoveredSlot(int mouseX, int mouseY);

    @Shadow
    protected abstract void addComp(Component component, List<ClientTooltipComponent> comps);

    /**
     * With require = 0 the game still loads if this call is not found; the field then stays null
     * and neither other hook adds lines.
     */
    @Redirect(
            method = "renderTooltip",
            at = @At(value = "INVOKE", target = "Ldev/shadowsoffire/apothic_attributes/client/AttributesGui;getHoveredSlot(II)Lnet/minecraft/world/entity/ai/attributes/AttributeInstance;"),
            require = 0
    )
    private AttributeInstance createtimesCompat$stashHovered(AttributesGui self, int mouseX, int mouseY) {
        // The instance is returned unchanged, so the rest of renderTooltip sees the same hovered
        // slot as before.
        AttributeInstance hovered = this.getHoveredSlot(mouseX, mouseY);
        this.createtimesCompat$hovered = hovered;
        return hovered;
    }

    // Inserts the cap readout just above the upstream "Formula:" line, located via its translation key.
    @Redirect(
            method = "renderTooltip",
            at = @At(value = "INVOKE", target = "Ldev/shadowsoffire/apothic_attributes/client/AttributesGui;addComp(Lnet/minecraft/network/chat/Component;Ljava/util/List;)V", ordinal = 0),
            slice = @Slice(from = @At(value = "CONSTANT", args = "stringValue=apothic_attributes.gui.formula")),
            require = 0
    )
    private void createtimesCompat$appendCapInfo(AttributesGui self, Component formulaHeader, List<ClientTooltipComponent> list) {
        // Stored so the pre-draw hook can later append to this same list; if the formula line is
        // never added, that hook finds null and adds nothing.
        this.createtimesCompat$tooltipLines = list;

        AttributeInstance hovered = this.createtimesCompat$hovered;
        if (hovered != null) {
            // This registry key drives both the cap lookup and the id of the cap modifier checked
            // below.
            ResourceLocation key = BuiltInRegistries.ATTRIBUTE.getKey(hovered.getAttribute().value());
            // When no cap is configured for the key, nothing is added here and only the header
            // below goes in.
            PlayerStatCaps.capFor(key).ifPresent(config -> {
                this.addComp(Component.translatable("createtimes_compat.gui.soft_cap", createtimesCompat$format(config.softCap()))
                        .withStyle(ChatFormatting.YELLOW), list);
                if (config.hasHardCap()) {
                    this.addComp(Component.translatable("createtimes_compat.gui.hard_cap", createtimesCompat$format(config.hardCap()))
                            .withStyle(ChatFormatting.RED), list);
                }
                // The capped line shows only while the instance carries the modifier whose id
                // capModifierId derives from this key.
                if (hovered.getModifier(PlayerStatCaps.capModifierId(key)) != null) {
                    this.addComp(Component.translatable("createtimes_compat.gui.capped").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC), list);
                }
            });
        }

        // Adding the header after the cap lines is what places them above it; without this call
        // the formula header would drop out of the tooltip.
        this.addComp(formulaHeader, list);
    }

    // Runs right before the tooltip is drawn, so the cap formula ends up after the lines already collected.
    @Inject(
            method = "renderTooltip",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;renderTooltipInternal(Lnet/minecraft/client/gui/Font;Ljava/util/List;IILnet/minecraft/client/gui/screens/inventory/tooltip/ClientTooltipPositioner;)V"),
            require = 0
    )
    private void createtimesCompat$appendCapFormula(CallbackInfo ci) {
        AttributeInstance hovered = this.createtimesCompat$hovered;
        List<ClientTooltipComponent> list = this.createtimesCompat$tooltipLines;
        // Cleared before the null checks, so a list kept in this call is never reused in a later
        // one.
        this.createtimesCompat$tooltipLines = null;

        if (hovered == null || list == null) return;

        ResourceLocation key = BuiltInRegistries.ATTRIBUTE.getKey(hovered.getAttribute().value());
        PlayerStatCaps.capFor(key).ifPresent(config -> {
            // Example: soft 100 and hard 150 give the arguments 100, 150, 50 and 100; with no hard
            // cap, soft 100 gives 100 and 50.
            Component formula = config.hasHardCap()
                    ? Component.translatable("createtimes_compat.gui.cap_formula_exp",
                    createtimesCompat$format(config.softCap()),
                    createtimesCompat$format(config.hardCap()),
                    createtimesCompat$format(config.hardCap() - config.softCap()),
                    createtimesCompat$format(2.0 * (config.hardCap() - config.softCap())))
                    : Component.translatable("createtimes_compat.gui.cap_formula_log",
                    createtimesCompat$format(config.softCap()),
                    createtimesCompat$format(0.5 * config.softCap()));
            this.addComp(formula.copy().withStyle(ChatFormatting.DARK_GRAY), list);
        });
    }

    @Unique
    private static String createtimesCompat$format(double value) {
        // Whole values print with no decimal point, for example 20.0 gives "20"; other values get
        // two decimals in the root locale, for example 2.5 gives "2.50".
        return value == Math.floor(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.2f", value);
    }
}
