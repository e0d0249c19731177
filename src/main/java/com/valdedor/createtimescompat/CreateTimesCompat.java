/*
 * Wires the mod into NeoForge from its constructor. Deferred registers for blocks, attributes,
 * loot condition types, items and creative tabs go on the mod bus, game-event handlers go on the
 * global NeoForge bus, and the common config spec is registered last. Handlers tied to optional
 * mods are added only when ModList reports apotheosis, curios or gateways as loaded. Common setup
 * queues the display-only augment registration. The attribute event gives players the four custom
 * attributes that the event handlers read on every drop and tick.
 */
package com.valdedor.createtimescompat;

import com.valdedor.createtimescompat.compat.curios.CurioStatLockEvents;
import com.valdedor.createtimescompat.compat.gateways.GatewaysCompatEvents;
import com.valdedor.createtimescompat.compat.gateways.RandomEntityPoolWaveEntity;
import com.valdedor.createtimescompat.compat.hazennstuff.HazenItemStatScaler;
import com.valdedor.createtimescompat.compat.simulated.SimulatedNavigationCompat;
import com.valdedor.createtimescompat.registry.ModAttributes;
import com.valdedor.createtimescompat.registry.ModBlocks;
import com.valdedor.createtimescompat.registry.ModCreativeTabs;
import com.valdedor.createtimescompat.registry.ModItems;
import com.valdedor.createtimescompat.registry.ModLootConditions;
import com.valdedor.createtimescompat.tiers.DisplayOnlyAugment;
import com.valdedor.createtimescompat.tiers.TieredContentEvents;
import com.valdedor.createtimescompat.tiers.TieredEntityEvents;

import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;

@Mod(CreateTimesCompat.MOD_ID)
public class CreateTimesCompat {
    public static final String MOD_ID = "createtimes_compat";

    public CreateTimesCompat(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModAttributes.ATTRIBUTES.register(modEventBus);
        ModLootConditions.LOOT_CONDITION_TYPES.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        // Called directly in the constructor rather than from a listener, so it runs before any
        // mod-bus event fires.
        SimulatedNavigationCompat.registerNavigationTarget();

        modEventBus.addListener(SimulatedNavigationCompat::modifyDefaultComponents);
        modEventBus.addListener(this::addEntityAttributes);
        modEventBus.addListener(this::commonSetup);
        NeoForge.EVENT_BUS.addListener(CreateTimesCompatEvents::onHarvestCheck);
        NeoForge.EVENT_BUS.addListener(CreateTimesCompatEvents::onBlockDrops);
        NeoForge.EVENT_BUS.addListener(CreateTimesCompatEvents::onLivingDrops);
        NeoForge.EVENT_BUS.addListener(CreateTimesCompatEvents::onIncomingDamage);
        NeoForge.EVENT_BUS.addListener(CreateTimesCompatEvents::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(CreateTimesCompatEvents::onSpellDamage);
        NeoForge.EVENT_BUS.addListener(TeamCommandAccessEvents::onRegisterCommands);
        NeoForge.EVENT_BUS.addListener(HazenItemStatScaler::onItemAttributeModifiers);
        // Every listener in this block depends on apotheosis and is skipped entirely when that mod
        // is absent.
        if (ModList.get().isLoaded("apotheosis")) {
            NeoForge.EVENT_BUS.addListener(TieredContentEvents::onRightClickItem);
            NeoForge.EVENT_BUS.addListener(TieredContentEvents::onRightClickBlock);
            NeoForge.EVENT_BUS.addListener(TieredContentEvents::onDimensionTravel);
            NeoForge.EVENT_BUS.addListener(TieredEntityEvents::onEntityJoinLevel);
            NeoForge.EVENT_BUS.addListener(TieredEntityEvents::onIncomingDamage);
        }
        if (ModList.get().isLoaded("curios")) {
            NeoForge.EVENT_BUS.addListener(CurioStatLockEvents::onCurioAttributeModifiers);
        }
        if (ModList.get().isLoaded("gateways")) {
            // The wave-entity codec is registered eagerly here, and only when gateways is present,
            // next to that mod's spawn listener.
            RandomEntityPoolWaveEntity.registerCodec();
            NeoForge.EVENT_BUS.addListener(GatewaysCompatEvents::onWaveEntitySpawned);
            // This listener is added only when both gateways and apotheosis are loaded.
            if (ModList.get().isLoaded("apotheosis")) {
                NeoForge.EVENT_BUS.addListener(GatewaysCompatEvents::onRightClickBlock);
            }
        }
        modContainer.registerConfig(ModConfig.Type.COMMON, CreateTimesCompatConfig.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        if (ModList.get().isLoaded("apotheosis")) {
            // enqueueWork defers the registration to the main thread, because common setup
            // listeners can run in parallel off that thread.
            event.enqueueWork(DisplayOnlyAugment::register);
        }
    }

    /**
     * The handlers in CreateTimesCompatEvents read these four attribute values from every player,
     * so each one must be present on the player entity type.
     */
    private void addEntityAttributes(EntityAttributeModificationEvent event) {
        event.add(EntityType.PLAYER, ModAttributes.EFFECT_DURATION);
        event.add(EntityType.PLAYER, ModAttributes.BLOCK_DROPS_TO_EXPERIENCE);
        event.add(EntityType.PLAYER, ModAttributes.ATTACK_TO_ARMOR_CONVERSION);
        event.add(EntityType.PLAYER, ModAttributes.BONUS_LOOT_ROLLS);
    }
}
