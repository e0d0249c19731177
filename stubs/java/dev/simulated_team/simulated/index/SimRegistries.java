// Stand-in for Simulated: its navigation target registry, and the "simulated:target" item component (registered by its mod).
package dev.simulated_team.simulated.index;

import dev.simulated_team.simulated.content.blocks.nav_table.navigation_target.NavigationTarget;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

public final class SimRegistries {
    public static final Registry<NavigationTarget> NAVIGATION_TARGET = BuiltInRegistries.create(
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("simulated", "navigation_target")));
    public static final DataComponentType<NavigationTarget> TARGET = DataComponentType.create();

    private SimRegistries() {
    }
}
