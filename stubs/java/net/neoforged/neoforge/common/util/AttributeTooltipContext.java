// Stand-in for NeoForge: what an attribute tooltip is built for.
package net.neoforged.neoforge.common.util;

public interface AttributeTooltipContext {
}
