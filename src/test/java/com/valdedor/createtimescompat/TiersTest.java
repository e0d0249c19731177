/*
 * Tests the world tier gates. Players at chosen tiers use a tier-locked item, travel between
 * dimensions and hit a boss, and mobs spawn with tier scaling. The mod's loot conditions and
 * display augment are parsed from JSON, and the abyssal shroud is sampled per tier. Many checks
 * read the action bar messages sent to players through lastMessage.
 */
package com.valdedor.createtimescompat;

import static dev.shadowsoffire.apotheosis.tiers.WorldTier.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.damagesource.DamageTypes.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import dev.shadowsoffire.apotheosis.tiers.WorldTier;
import dev.shadowsoffire.apotheosis.tiers.augments.*;
import io.redspace.ironsspellbooks.effect.AbyssalShroudEffect;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.living.*;
import org.junit.jupiter.api.Test;

class TiersTest extends ModTestBase {
    /**
     * A plain Item, so its Summit lock comes from the cataclysm:void_eye id alone.
     */
    static final Item EYE = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("cataclysm:void_eye"), new Item(new Item.Properties()));

    /**
     * Tags go on before addFreshEntity so the join hooks see them, as the wild encounter and
     * gateway zombies below show.
     */
    static <T extends Entity> T spawn(EntityType<T> type, String... tags) {
        T e = type.create(LEVEL);
        for (var t : tags) e.addTag(t);
        LEVEL.addFreshEntity(e);
        return e;
    }

    static DamageSource src(ResourceKey<DamageType> k, Entity d, Entity c) {
        return LEVEL.damageSources().source(k, d, c);
    }

    static float hit(LivingEntity target, DamageSource s) {
        return NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(target, s, 10)).getAmount();
    }

    static boolean travel(Entity e, ResourceKey<Level> to) {
        return NeoForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(e, to)).isCanceled();
    }

    @Test
    void tierLockedItemsAndDimensions() {
        var bhr = new BlockHitResult(Vec3.ZERO, Direction.UP, BlockPos.ZERO, false);
        var stack = new ItemStack(EYE);
        var low = player("L", FRONTIER);
        var creative = player("C", FRONTIER);
        creative.setGameMode(GameType.CREATIVE);
        var op = player("O", FRONTIER);
        SERVER.getPlayerList().op(op.getGameProfile());
        // Only the Frontier player fails both uses, with one action bar message for each; the
        // Summit, creative and op players pass without messages.
        for (var p : List.of(low, player("T", SUMMIT), creative, op)) {
            p.setItemInHand(MAIN_HAND, stack);
            var r = p == low ? FAIL : PASS;
            assertEquals(r, p.gameMode.useItem(p, LEVEL, stack, MAIN_HAND));
            assertEquals(r, p.gameMode.useItemOn(p, LEVEL, stack, MAIN_HAND, bhr));
            assertEquals(p == low ? 2 : 0, p.getActionBarMessages().size());
        }
        assertEquals("Requires the Summit world tier (you are at Frontier).", lastMessage(low));
        // The End needs Ascent, so travel there is cancelled for Frontier, while the Nether stays
        // open and an Ascent player may enter the End.
        assertTrue(travel(low, Level.END));
        assertEquals("This dimension requires the Ascent world tier (you are at Frontier).", lastMessage(low));
        assertFalse(travel(low, Level.NETHER));
        assertFalse(travel(player("U", ASCENT), Level.END));
    }

    @Test
    void spawnedMobsGetTiers() {
        var near = player("N", SUMMIT);
        var far = player("F", SUMMIT);
        far.setPos(0, 64, 300);
        assertEquals("ascent", spawn(WITHER).getPersistentData().getString("createtimes_intended_world_tier"));
        // The wither's awakening is announced to the nearby player but not to the one moved to z
        // 300.
        assertTrue(lastMessage(near).contains(" has awakened at the Ascent tier."));
        assertNull(lastMessage(far));
        var zombie = spawn(ZOMBIE);
        // A fresh zombie gets 50 health, 12 armor and 6 armor pierce, a wild encounter tag gives
        // it 40 health, and the gateway tag leaves vanilla 20.
        assertEquals(50, zombie.getMaxHealth());
        assertEquals(50, zombie.getHealth());
        assertEquals(12, zombie.getAttributeValue(Attributes.ARMOR));
        assertEquals(6, zombie.getAttributeValue(BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse("apothic_attributes:armor_pierce")).orElseThrow()));
        assertEquals(40, spawn(ZOMBIE, "createtimes_wild_encounter").getMaxHealth());
        assertEquals(20, spawn(ZOMBIE, CreateTimesCompatHooks.GATEWAY_MOB_TAG).getMaxHealth());
        var loaded = ZOMBIE.create(LEVEL);
        // The true flag marks the zombie as loaded from disk, which keeps vanilla 20 health.
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(loaded, LEVEL, true));
        assertEquals(20, loaded.getMaxHealth());
    }

    @Test
    void bossDamageNeedsTier() {
        var boss = spawn(WITHER);
        var low = player("L", FRONTIER);
        var wolf = WOLF.create(LEVEL);
        wolf.tame(low);
        var arrow = new Arrow(LEVEL, low, new ItemStack(EYE), null);
        // A direct hit, a tamed wolf and an arrow whose source has no causing entity are all
        // zeroed, and each sends one message to the Frontier owner.
        for (var s : List.of(src(PLAYER_ATTACK, low, low), src(MOB_ATTACK, wolf, wolf), src(DamageTypes.ARROW, arrow, null)))
            assertEquals(0, hit(boss, s));
        assertEquals(3, low.getActionBarMessages().size());
        assertEquals("You need the Ascent world tier to harm this (you are at Frontier).", lastMessage(low));
        var up = player("U", ASCENT);
        assertEquals(10, hit(boss, src(PLAYER_ATTACK, up, up)));
        // Damage without any entity is blocked too, while the boss's own attack keeps its full 10.
        assertEquals(0, hit(boss, src(IN_FIRE, null, null)));
        assertEquals(10, hit(boss, src(MOB_ATTACK, boss, boss)));
    }

    /**
     * Builds {"condition":"createtimes_compat:<cond>","tier":"<tier>"}, leaving out tier when it
     * is null; kv alternates parameter and value. A bad or missing tier makes parsing fail, and
     * getOrThrow turns that into IllegalStateException.
     */
    static boolean loot(String cond, String tier, Object... kv) {
        var json = JsonParser.parseString("{\"condition\":\"createtimes_compat:" + cond + (tier == null ? "\"}" : "\",\"tier\":\"" + tier + "\"}"));
        var b = new LootParams.Builder(LEVEL);
        for (int i = 0; i < kv.length; i += 2) b.withParameter((LootContextParam) kv[i], kv[i + 1]);
        return LootItemCondition.DIRECT_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow()
                .test(new LootContext.Builder(b.create(LootContextParamSets.ENTITY)).create(Optional.empty()));
    }

    @Test
    void lootConditions() {
        var top = player("T", SUMMIT);
        var low = player("L", FRONTIER);
        low.setPos(0, 64, 100);
        var m = "min_player_world_tier";
        // The last damaging player's Summit tier wins over a Frontier attacker, and a Frontier
        // attacker fails on its own even at the origin.
        assertTrue(loot(m, "summit", LAST_DAMAGE_PLAYER, top, ATTACKING_ENTITY, low));
        assertFalse(loot(m, "summit", ATTACKING_ENTITY, low, ORIGIN, Vec3.ZERO));
        // Without a player attacker the Summit player still counts from an origin at z 25 but not
        // from one at z 40.
        assertTrue(loot(m, "summit", ATTACKING_ENTITY, ZOMBIE.create(LEVEL), ORIGIN, new Vec3(0, 64, 25)));
        assertFalse(loot(m, "summit", ORIGIN, new Vec3(0, 64, 40)));
        var k = "killed_entity_intended_tier";
        var boss = spawn(WITHER);
        // The wither's intended tier of ascent passes the ascent check but not summit, and a mob
        // without one fails even haven.
        assertTrue(loot(k, "ascent", THIS_ENTITY, boss));
        assertFalse(loot(k, "summit", THIS_ENTITY, boss));
        assertFalse(loot(k, "haven", THIS_ENTITY, ZOMBIE.create(LEVEL)));
        assertThrows(IllegalStateException.class, () -> loot(m, "mythic"));
        assertThrows(IllegalStateException.class, () -> loot(k, null));
    }

    @Test
    void displayAugmentOnlyDescribes() {
        var aug = TierAugmentRegistry.INSTANCE.parse(JsonOps.INSTANCE, JsonParser.parseString(
                "{\"type\":\"createtimes_compat:display\",\"tier\":\"summit\",\"target\":\"monsters\",\"description\":\"D\"}")).getOrThrow();
        // Parsing gives sort index 1000 and the description, and apply leaves the zombie's 20
        // health alone.
        assertEquals(1000, aug.sortIndex());
        assertEquals("D", aug.getDescription(null).getString());
        var zombie = ZOMBIE.create(LEVEL);
        aug.apply(LEVEL, zombie);
        assertEquals(20, zombie.getMaxHealth());
    }

    static int passes(WorldTier tier, Entity a) {
        var p = player("S", tier);
        // Seeded so the pass counts are repeatable; a pass is a doEffect call that returns false.
        p.getRandom().setSeed(42);
        int n = 0;
        for (int i = 0; i < 1000; i++) if (!AbyssalShroudEffect.doEffect(p, src(MOB_ATTACK, a, a))) n++;
        return n;
    }

    @Test
    void pinnacleHitsPassShroud() {
        var wither = WITHER.create(LEVEL);
        // At Pinnacle about half of 1000 wither hits pass (500 ± 60) and about a tenth of the
        // zombie hits pass (100 ± 30); Summit and a null attacker let none through.
        assertEquals(500, passes(PINNACLE, wither), 60);
        assertEquals(100, passes(PINNACLE, ZOMBIE.create(LEVEL)), 30);
        assertEquals(0, passes(SUMMIT, wither));
        assertEquals(0, passes(PINNACLE, null));
    }
}
