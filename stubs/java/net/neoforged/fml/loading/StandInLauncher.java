// Stand-in for NeoForge's loader: loads this mod as NeoForge does and, run as the start, prints what it registered.
package net.neoforged.fml.loading;

import com.valdedor.createtimescompat.CreateTimesCompat;
import dev.shadowsoffire.apothic_attributes.ApothicAttributes;
import dev.simulated_team.simulated.neoforge.SimulatedNeoForge;
import java.util.stream.Collectors;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.mixin.MixinAgent;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLauncher {
    private static ModContainer container;

    private StandInLauncher() {
    }

    /** Loads the mod once: construction, registration, attributes, config, common setup, default components. */
    public static synchronized ModContainer load() {
        if (container != null) {
            return container;
        }
        Bootstrap.bootStrap();
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer mod = new ModContainer(CreateTimesCompat.MOD_ID);
        new ApothicAttributes(modBus);
        new SimulatedNeoForge(modBus);
        new CreateTimesCompat(modBus, mod);
        for (Registry<?> registry : BuiltInRegistries.REGISTRY.stream().toList()) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new EntityAttributeModificationEvent());
        mod.getConfigs().stream().filter(c -> c.getType() == ModConfig.Type.COMMON).forEach(ModConfig::load);
        modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
        modBus.post(new ModifyDefaultComponentsEvent());
        container = mod;
        return mod;
    }

    public static void main(String[] args) {
        ModContainer mod = load();
        print("Items", BuiltInRegistries.ITEM, mod);
        print("Blocks", BuiltInRegistries.BLOCK, mod);
        print("Attributes", BuiltInRegistries.ATTRIBUTE, mod);
        print("Loot condition types", BuiltInRegistries.LOOT_CONDITION_TYPE, mod);
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.stream().toList()) {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            System.out.println("Creative tab " + BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab) + " \"" + tab.getDisplayName().getString() + "\": "
                    + tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).collect(Collectors.joining(", ")));
        }
        mod.getConfigs().forEach(c -> System.out.println("Config " + c.getType() + ": " + c.getFullPath()));
        if (!MixinAgent.failures().isEmpty()) {
            System.err.println("Mixins failed to apply: " + MixinAgent.failures());
            System.exit(1);
        }
    }

    private static void print(String title, Registry<?> registry, ModContainer mod) {
        System.out.println(title + ": " + registry.keySet().stream().filter(id -> id.getNamespace().equals(mod.getModId()))
                .map(id -> id.getPath()).collect(Collectors.joining(", ")));
    }
}
