/*
 * Registers a tracking-compass navigation target with the Simulated mod through reflection and
 * attaches it as a data component to the tracking compass item. registerNavigationTarget must run
 * first: it builds a dynamic proxy for Simulated's target interface and stores it, with the
 * component type, in static fields that modifyDefaultComponents and ensureNavigationTarget read.
 * The proxy takes its position from an online player named by UUID in the stack's custom data, or
 * else from the stack's lodestone target, and only within the block entity's own dimension.
 */
package com.valdedor.createtimescompat.compat.simulated;

import com.valdedor.createtimescompat.registry.ModItems;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.LodestoneTracker;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

/** Adds a Simulated Nav Table target backed by a lodestone target or online player. */
public final class SimulatedNavigationCompat {
    private static final String SIMULATED_MOD_ID = "simulated";
    private static final ResourceLocation TARGET_COMPONENT_ID =
            ResourceLocation.fromNamespaceAndPath(SIMULATED_MOD_ID, "target");
    private static final ResourceLocation NAV_TARGET_ID =
            ResourceLocation.fromNamespaceAndPath("createtimes_compat", "tracking_compass");
    private static final String TARGET_UUID = "TargetUuid";
    /**
     * Both fields stay null when Simulated is absent or reflection fails, and every public method
     * returns early in that case.
     */
    private static Object navigationTarget;
    private static DataComponentType<Object> targetComponentType;

    private SimulatedNavigationCompat() {
    }

    @SuppressWarnings("unchecked")
    public static void registerNavigationTarget() {
        // Without the mod the Simulated classes cannot be loaded, so the method leaves both fields
        // null.
        if (!ModList.get().isLoaded(SIMULATED_MOD_ID)) return;
        try {
            Class<?> targetInterface = Class.forName(
                    "dev.simulated_team.simulated.content.blocks.nav_table.navigation_target.NavigationTarget");
            Field registryField = Class.forName("dev.simulated_team.simulated.index.SimRegistries")
                    .getField("NAVIGATION_TARGET");
            Registry<Object> registry = (Registry<Object>) registryField.get(null);
            // Reusing an entry already registered under this id avoids registering the same key
            // twice if the method is called again.
            Object existingTarget = registry.get(NAV_TARGET_ID);
            navigationTarget = existingTarget != null ? existingTarget : Proxy.newProxyInstance(
                    targetInterface.getClassLoader(), new Class<?>[] {targetInterface},
                    new TrackingCompassNavigationTarget());
            if (existingTarget == null) {
                Registry.register(registry, NAV_TARGET_ID, navigationTarget);
            }
            // The component type is null until Simulated's deferred register has run, so
            // modifyDefaultComponents reads it again; callers check for null before use.
            targetComponentType = (DataComponentType<Object>)
                    BuiltInRegistries.DATA_COMPONENT_TYPE.get(TARGET_COMPONENT_ID);
        } catch (ReflectiveOperationException | LinkageError ignored) {
            navigationTarget = null;
            targetComponentType = null;
        }
    }

    @SuppressWarnings("unchecked")
    public static void modifyDefaultComponents(ModifyDefaultComponentsEvent event) {
        if (navigationTarget != null) {
            targetComponentType = (DataComponentType<Object>)
                    BuiltInRegistries.DATA_COMPONENT_TYPE.get(TARGET_COMPONENT_ID);
        }
        if (targetComponentType == null || navigationTarget == null) return;
        // Makes the target the compass item's default component, so newly created compasses carry
        // it without per-stack work.
        event.modify(ModItems.TRACKING_COMPASS.get(),
                builder -> builder.set(targetComponentType, navigationTarget));
    }

    public static void ensureNavigationTarget(ItemStack stack) {
        if (targetComponentType == null || navigationTarget == null) return;
        // Only fills in a missing component; a stack that already has a value keeps it.
        if (!stack.has(targetComponentType)) {
            stack.set(targetComponentType, navigationTarget);
        }
    }

    /**
     * Handles every call made on the proxy by method name. Listed names return fixed floats or
     * computed values, default interface methods run their own body, and any other method yields
     * null.
     */
    private static final class TrackingCompassNavigationTarget implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            return switch (method.getName()) {
                case "getTarget" -> getTarget(args[0], (ItemStack) args[1]);
                case "getMaxRange" -> 0F;
                case "getDeadzone" -> 2F;
                case "getModulatingRange" -> 200F;
                case "distanceToTarget" -> distanceToTarget(args[0]);
                case "toString" -> NAV_TARGET_ID.toString();
                case "hashCode" -> NAV_TARGET_ID.hashCode();
                // equals uses identity, so the proxy equals only itself.
                case "equals" -> proxy == args[0];
                default -> method.isDefault()
                        ? InvocationHandler.invokeDefault(proxy, method, args)
                        : null;
            };
        }

        private static Vec3 getTarget(Object blockEntity, ItemStack stack) {
            // A non-BlockEntity argument has no level, so the fallback receives null and returns
            // no target.
            if (!(blockEntity instanceof BlockEntity be)) {
                return fallbackTarget(beLevel(blockEntity), stack);
            }
            Level level = be.getLevel();
            CustomData data = stack.get(DataComponents.CUSTOM_DATA);
            if (level == null || data == null) return fallbackTarget(level, stack);
            CompoundTag tag = data.copyTag();
            // A player target is used only while that player is online on this server and in the
            // same dimension as the block entity; otherwise the lodestone is tried.
            if (tag.hasUUID(TARGET_UUID)) {
                MinecraftServer server = level.getServer();
                ServerPlayer target = server == null ? null :
                        server.getPlayerList().getPlayer(tag.getUUID(TARGET_UUID));
                if (target != null && target.level().dimension().equals(level.dimension())) {
                    return target.position();
                }
            }
            return fallbackTarget(level, stack);
        }

        private static Level beLevel(Object blockEntity) {
            return blockEntity instanceof BlockEntity be ? be.getLevel() : null;
        }

        private static Vec3 fallbackTarget(Level level, ItemStack stack) {
            LodestoneTracker tracker = stack.get(DataComponents.LODESTONE_TRACKER);
            if (level == null || tracker == null) return null;
            var target = tracker.target();
            if (target.isPresent() && target.get().dimension().equals(level.dimension())) {
                // Returns the centre of the lodestone block; for example, a lodestone at 10, 64,
                // -3 gives 10.5, 64.5, -2.5.
                return target.get().pos().getCenter();
            }
            return null;
        }

        /**
         * Calls the block entity's own getTargetPosition(true) and getProjectedSelfPos by
         * reflection and returns the straight-line distance between them, or -1 when either result
         * is not a Vec3.
         */
        private static double distanceToTarget(Object blockEntity) throws ReflectiveOperationException {
            Method targetPosition = blockEntity.getClass().getMethod("getTargetPosition", boolean.class);
            Method selfPosition = blockEntity.getClass().getMethod("getProjectedSelfPos");
            Object target = targetPosition.invoke(blockEntity, true);
            Object self = selfPosition.invoke(blockEntity);
            return target instanceof Vec3 targetVec && self instanceof Vec3 selfVec
                    ? selfVec.distanceTo(targetVec) : -1D;
        }
    }
}
