// Stand-in for Gateways: the gate pearl, gateways:gate_pearl, which opens a gateway.
package dev.shadowsoffire.gateways.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class GatePearlItem extends Item {
    public static final Item GATE_PEARL = Registry.register(BuiltInRegistries.ITEM,
            ResourceLocation.fromNamespaceAndPath("gateways", "gate_pearl"), new GatePearlItem(new Item.Properties().stacksTo(1)));

    public GatePearlItem(Properties properties) { super(properties); }
}
