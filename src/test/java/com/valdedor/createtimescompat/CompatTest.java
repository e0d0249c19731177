/*
 * Drives the compat code through the real server, events and mod APIs rather than calling handlers
 * directly. Each test creates players of chosen tiers, performs the game action and checks the
 * visible outcome. The private helpers parse wave JSON, build player hits, count boss cutscenes,
 * equip curio rings and make armor rings.
 */
package com.valdedor.createtimescompat;

import static com.finderfeed.fdbosses.init.BossEntities.*;
import static dev.shadowsoffire.apotheosis.tiers.WorldTier.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.level.Level.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import com.finderfeed.fdbosses.content.entities.chesed_boss.*;
import com.finderfeed.fdlib.FDLibCalls;
import com.google.gson.JsonParser;
import com.mojang.serialization.*;
import com.valdedor.createtimescompat.registry.*;
import de.mrstilu2k6.gateway_of_doom.entity.GatewayPortalEntity;
import dev.shadowsoffire.gateways.entity.GatewayEntity;
import dev.shadowsoffire.gateways.gate.WaveEntity;
import dev.shadowsoffire.gateways.item.GatePearlItem;
import dev.simulated_team.simulated.content.blocks.nav_table.NavTableBlockEntity;
import dev.simulated_team.simulated.index.SimRegistries;
import java.nio.file.Files;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.event.entity.living.*;
import net.unusual.block_factorys_bosses.entity.boss.kraken.*;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.*;

class CompatTest extends ModTestBase {
    private static final String GATEWAY = "createtimes_gateway_mob";

    @Test
    void teamForNonOperators() throws Exception {
        // Runs team list as a non-operator, first through the server's dispatcher and then through
        // a fresh dispatcher given only the team command's own registration. The test has no
        // assertions, so it passes exactly when neither execute throws.
        var source = player("Alex", HAVEN).createCommandSourceStack();
        SERVER.getCommands().getDispatcher().execute("team list", source);
        var unpatched = new com.mojang.brigadier.CommandDispatcher<net.minecraft.commands.CommandSourceStack>();
        net.minecraft.server.commands.TeamCommand.register(unpatched);
        unpatched.execute("team list", source);
    }

    @Test
    void navTableTarget() {
        var holder = player("Alex", HAVEN);
        var target = player("Steve", HAVEN);
        target.setPos(10, 64, 20);
        var compass = new ItemStack(ModItems.TRACKING_COMPASS.get());
        assertNotNull(compass.get(SimRegistries.TARGET));
        holder.setItemInHand(MAIN_HAND, compass);
        holder.interactOn(target, MAIN_HAND);
        var table = new NavTableBlockEntity(BlockPos.ZERO, null);
        table.setLevel(LEVEL);
        table.setHeldItem(compass);
        assertEquals(target.position(), table.getTargetPosition(true));
        target.setServerLevel(SERVER.getLevel(NETHER));
        // Once the target is in the nether, the table gets the centre of the target's block
        // instead of the exact position.
        assertEquals(new Vec3(10.5, 64.5, 20.5), table.getTargetPosition(true));
        // Distance is measured from the table's centre (0.5, 0.5, 0.5): offsets of 10, 64 and 20
        // give sqrt(100 + 4096 + 400) = sqrt(4596).
        assertEquals(Math.sqrt(4596), SimRegistries.NAVIGATION_TARGET.get(ResourceLocation.parse("createtimes_compat:tracking_compass")).distanceToTarget(table));
        table.setLevel(SERVER.getLevel(END));
        assertNull(table.getTargetPosition(true));
    }

    @Test
    void gatewayPoolWaveMobs() {
        var opener = player("Alex", SUMMIT);
        opener.setItemInHand(MAIN_HAND, new ItemStack(GatePearlItem.GATE_PEARL));
        // Using the gate pearl on a block is what records the opener's summit tier for later wave
        // mobs.
        opener.gameMode.useItemOn(opener, LEVEL, opener.getMainHandItem(), MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, BlockPos.ZERO, false));
        opener.getAttribute(ModAttributes.BONUS_LOOT_ROLLS).setBaseValue(3);
        var fire = LEVEL.damageSources().source(DamageTypes.IN_FIRE, null, null);
        assertEquals(5, EVENT_BUS.post(new LivingIncomingDamageEvent(opener, fire, 5)).getAmount());
        var low = player("Steve", HAVEN);
        var wave = wave("\"pool\":[\"minecraft:zombie\",\"minecraft:wither\"],\"count\":5").getOrThrow();
        var gate = new GatewayEntity(LEVEL, opener);
        var types = new HashSet<>();
        // Ten waves of five draws from two types miss one type with a chance of 2 × 2^-50 = 2^-49,
        // so the set check after the loop is reliable.
        for (int i = 0; i < 10; i++) for (var mob : gate.spawnWave(List.of(wave))) {
            types.add(mob.getType());
            assertTrue(mob.getTags().contains(GATEWAY));
            assertEquals("summit", mob.getPersistentData().getString("createtimes_gateway_world_tier"));
            var drops = new ArrayList<>(List.of(opener.drop(new ItemStack(Items.DIAMOND), false)));
            EVENT_BUS.post(new LivingDropsEvent(mob, hit(opener), drops, true));
            // The killer has three bonus loot rolls, yet the gateway mob's drop list keeps its
            // single diamond.
            assertEquals(1, drops.size());
            // A hit from the haven-tier player does no damage to a mob carrying the summit tier.
            assertEquals(0, EVENT_BUS.post(new LivingIncomingDamageEvent(mob, hit(low), 5)).getAmount());
        }
        assertEquals(5, wave.getCount());
        assertEquals(Set.of(ZOMBIE, WITHER), types);
        // A count left out defaults to 1, and an unregistered type fails to parse.
        assertEquals(1, wave("\"pool\":[\"minecraft:zombie\"]").getOrThrow().getCount());
        assertTrue(wave("\"pool\":[\"minecraft:nope\"]").isError());
    }

    @Test
    void gatewayCutscenesOff() throws Exception {
        Map.of(CHESED, 3, GEBURAH, 1, MALKUTH, 1).forEach((type, count) -> {
            // Gateway-tagged bosses start no cutscene. Untagged bosses show their usual count:
            // three for Chesed and one each for the others.
            assertEquals(0, cutscenes(type, true));
            assertEquals(count, cutscenes(type, false));
        });
        var config = StandInLauncher.load().getConfigs().get(0);
        var file = config.getFullPath();
        var original = Files.readString(file);
        try {
            // Switches every "Cutscenes = true" setting off on disk and reloads, after which a
            // gateway Chesed gets all three cutscenes. The finally block restores the text and
            // reloads, so later tests see the defaults.
            Files.writeString(file, original.replace("Cutscenes = true", "Cutscenes = false"));
            config.load();
            assertEquals(3, cutscenes(CHESED, true));
        } finally {
            Files.writeString(file, original);
            config.load();
        }
        var owner = KrakenEntity.TYPE.create(LEVEL);
        var camera = KrakenCinematicEntity.TYPE.create(LEVEL);
        camera.setOwner(owner);
        // The camera takes no tag from an untagged owner, and it picks up the gateway tag once the
        // owner is tagged and set again.
        assertEquals(Set.of(), camera.getTags());
        owner.addTag(GATEWAY);
        camera.setOwner(owner);
        assertEquals(Set.of(GATEWAY), camera.getTags());
    }

    @Test
    void legacyGatewayRanges() {
        var portal = GatewayPortalEntity.TYPE.create(LEVEL);
        var near = ZOMBIE.create(LEVEL);
        var far = ZOMBIE.create(LEVEL);
        near.setPos(100, 0, 0);
        far.setPos(130, 0, 0);
        portal.getWaveMobs().addAll(List.of(near, far));
        portal.enforceLeashRange();
        // The portal sits at the origin. The mob 100 blocks out stays within the 128-block leash,
        // while the one at 130 is pulled back to x = 0.
        assertEquals(List.of(100.0, 0.0), List.of(near.getX(), far.getX()));
        var p = player("Alex", HAVEN);
        p.setPos(100, 0, 0);
        portal.updateBossBarPlayers();
        // A player 100 blocks away is inside the tracking radius, so the player joins the boss bar
        // and the portal is not abandoned.
        assertEquals(List.of(p), portal.getBossBarPlayers());
        assertFalse(portal.checkAbandonment());
    }

    @Test
    void curioStatLock() {
        var p = player("Alex", HAVEN);
        // Two copies of the diamond ring give 3 armor, not 6. Removing one copy leaves 3 until the
        // last copy is gone.
        assertEquals(List.of(3.0, 3.0, 3.0, 0.0), List.of(wear(p, 1, ring(Items.DIAMOND)), wear(p, 0, ring(Items.DIAMOND)),
                wear(p, 1, ItemStack.EMPTY), wear(p, 0, ItemStack.EMPTY)));
        // The order of wearing and removal does not matter. A stone ring beside a diamond ring is
        // a different item, so their stats add up to 6.
        assertEquals(List.of(3.0, 3.0, 3.0, 0.0, 3.0, 6.0), List.of(wear(p, 0, ring(Items.DIAMOND)), wear(p, 1, ring(Items.DIAMOND)),
                wear(p, 0, ItemStack.EMPTY), wear(p, 1, ItemStack.EMPTY), wear(p, 1, ring(Items.DIAMOND)), wear(p, 0, ring(Items.STONE))));
        // For an entity not wearing the ring, the worn list is empty, so the handler still reports
        // the single renamed modifier of 3 for the tooltip.
        var tooltip = CuriosApi.getAttributeModifiers(new SlotContext("ring", player("Steve", HAVEN), 0, false, true), ResourceLocation.parse("curios:ring/0"), ring(Items.DIAMOND));
        assertEquals(List.of(3.0), tooltip.values().stream().map(AttributeModifier::amount).toList());
    }

    private static DataResult<WaveEntity> wave(String fields) {
        // Wraps the given fields in a JSON object typed as the random pool wave.
        return WaveEntity.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"type\":\"createtimes_compat:random_entity_pool\"," + fields + "}"));
    }

    private static DamageSource hit(Entity attacker) {
        return LEVEL.damageSources().source(DamageTypes.PLAYER_ATTACK, attacker, attacker);
    }

    /**
     * Spawns one boss for a fresh pinnacle player, optionally gateway-tagged, starts Chesed's
     * intro, then kills the boss and ticks once. It returns the cutscenes started for the player
     * plus the packets Chesed sent.
     */
    private static int cutscenes(EntityType<? extends LivingEntity> type, boolean gateway) {
        var p = player("Alex", PINNACLE);
        var boss = type.create(LEVEL);
        if (gateway) boss.addTag(GATEWAY);
        LEVEL.addFreshEntity(boss);
        if (boss instanceof ChesedEntity c) new ChesedBossInitializer(c).onStart();
        boss.die(hit(p));
        boss.tick();
        return FDLibCalls.cutscenesStartedFor(p).size() + (boss instanceof ChesedEntity c ? c.getSentPackets().size() : 0);
    }

    private static double wear(LivingEntity p, int slot, ItemStack ring) {
        // Puts the stack into the given ring slot and reads back the wearer's total armor.
        CuriosApi.getCuriosInventory(p).get().setEquippedCurio("ring", slot, ring);
        return p.getAttributeValue(Attributes.ARMOR);
    }

    private static ItemStack ring(Item item) {
        var stack = new ItemStack(item);
        // Every ring adds 3 armor under the same modifier id, whatever its item, so only the
        // handler's per-item ids keep two different rings apart.
        stack.set(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder().add(Attributes.ARMOR,
                new AttributeModifier(ResourceLocation.parse("test:ring"), 3, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.ANY).build());
        return stack;
    }
}
