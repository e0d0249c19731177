// Stand-in for Simulated: its mod, which registers the "simulated:target" item component through a deferred register.
package dev.simulated_team.simulated.neoforge;

import dev.simulated_team.simulated.index.SimRegistries;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class SimulatedNeoForge {
    public SimulatedNeoForge(IEventBus modBus) {
        DeferredRegister<DataComponentType<?>> components = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "simulated");
        components.register("target", () -> SimRegistries.TARGET);
        components.register(modBus);
    }
}
