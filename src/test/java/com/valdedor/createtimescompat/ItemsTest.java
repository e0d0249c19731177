/*
 * Checks the mod's items, reward blocks and enchantments through the paths a player would use:
 * held-item use, entity interaction, block use, and the mining and drop events. Players are built
 * at chosen tiers. Results are read from inventories, effects, item components and the last
 * action-bar message.
 */
package com.valdedor.createtimescompat;

import static com.valdedor.createtimescompat.registry.ModEnchantments.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.item.ItemStack.EMPTY;
import static org.junit.jupiter.api.Assertions.*;

import com.valdedor.createtimescompat.registry.*;
import dev.shadowsoffire.apotheosis.tiers.WorldTier;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent.HarvestCheck;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import org.junit.jupiter.api.Test;

class ItemsTest extends ModTestBase {
    /**
     * Resolves a key against the live enchantment registry and throws if no data defines it.
     */
    private static Holder<Enchantment> ench(ResourceKey<Enchantment> key) {
        return LEVEL.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(key);
    }

    private static ServerPlayer holding(ItemStack main, ItemStack off) {
        var p = player("Alex", WorldTier.PINNACLE);
        p.setItemInHand(MAIN_HAND, main);
        p.setItemInHand(OFF_HAND, off);
        return p;
    }

    /**
     * Uses the held main-hand item through the server game mode, as a real right click would.
     */
    private static InteractionResult use(ServerPlayer p) { return p.gameMode.useItem(p, LEVEL, p.getMainHandItem(), MAIN_HAND); }

    private static List<String> tooltip(ItemStack s) {
        var lines = new ArrayList<Component>();
        // Reads the tooltip lines as plain strings, using an empty context.
        s.getItem().appendHoverText(s, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void tomeEnchantsPickaxeInOtherHandOnce() {
        var tome = new ItemStack(ModItems.BEDROCK_CRACKER_TOME.get());
        var pick = new ItemStack(Items.DIAMOND_PICKAXE);
        var p = holding(tome, EMPTY);
        // With an empty off hand, the tome refuses, explains why and is not spent.
        assertEquals(FAIL, use(p));
        assertEquals("Hold a pickaxe in your other hand.", lastMessage(p));
        assertEquals(1, tome.getCount());
        p.setItemInHand(OFF_HAND, pick);
        use(p);
        // A pickaxe in the other hand gets Bedrock Cracker at level 1, and the single tome is used
        // up.
        assertEquals(1, EnchantmentHelper.getItemEnchantmentLevel(ench(BEDROCK_CRACKER), pick));
        assertTrue(tome.isEmpty());
        tome.setCount(1);
        // Refilling the tome and trying again fails because the enchantment is already present,
        // and the tome is kept.
        assertEquals(FAIL, use(p));
        assertEquals("This pickaxe already has Bedrock Cracker.", lastMessage(p));
        assertEquals(1, tome.getCount());
    }

    @Test
    void crackerPickaxeMinesBedrockLikeObsidianAndDropsIt() {
        var pick = new ItemStack(Items.DIAMOND_PICKAXE);
        var p = holding(pick, EMPTY);
        var pos = new BlockPos(0, 5, 0);
        var bedrock = Blocks.BEDROCK.defaultBlockState();
        // Without the enchantment, bedrock cannot be broken at all.
        assertEquals(0f, bedrock.getDestroyProgress(p, LEVEL, pos));
        var others = List.of(Blocks.OBSIDIAN.defaultBlockState(), Blocks.STONE.defaultBlockState());
        var before = others.stream().map(s -> s.getDestroyProgress(p, LEVEL, pos)).toList();
        pick.enchant(ench(BEDROCK_CRACKER), 1);
        var check = new HarvestCheck(p, bedrock, LEVEL, pos);
        // Starts the harvest check as false, so a true result proves the event handler turned it
        // on.
        check.setCanHarvest(false);
        assertTrue(NeoForge.EVENT_BUS.post(check).canHarvest());
        // Progress of 1/1500 per tick means 1500 ticks, or 75 seconds, to break bedrock with the
        // enchanted pickaxe.
        assertEquals(1f / 1500, bedrock.getDestroyProgress(p, LEVEL, pos), 1e-9f);
        // Obsidian and stone mine exactly as before, so the enchantment affects bedrock only.
        assertEquals(before, others.stream().map(s -> s.getDestroyProgress(p, LEVEL, pos)).toList());
        var drops = NeoForge.EVENT_BUS.post(new BlockDropsEvent(LEVEL, pos, bedrock, new ArrayList<>(), p, pick)).getDrops();
        // Breaking bedrock with the enchanted pickaxe drops a bedrock item.
        assertEquals(List.of(Items.BEDROCK), drops.stream().map(e -> e.getItem().getItem()).toList());
    }

    @Test
    void compassBindsToPlayerAndFollowsThem() {
        var compass = new ItemStack(ModItems.TRACKING_COMPASS.get());
        var p = holding(compass, EMPTY);
        var steve = player("Steve", WorldTier.HAVEN);
        p.interactOn(steve, MAIN_HAND);
        assertEquals("Compass bound to Steve.", lastMessage(p));
        assertEquals("Tracking: Steve", tooltip(compass).get(0));
        steve.setPos(100, 70, -50);
        p.tick();
        // After one tick of the holder, the compass's lodestone target follows the bound player to
        // the new block.
        assertEquals(GlobalPos.of(Level.OVERWORLD, new BlockPos(100, 70, -50)), compass.get(DataComponents.LODESTONE_TRACKER).target().orElseThrow());
        p.setGameMode(GameType.CREATIVE);
        p.interactOn(player("Alex", WorldTier.HAVEN), MAIN_HAND);
        // In creative mode, interacting with another player rebinds the compass.
        assertEquals("Tracking: Alex", tooltip(compass).get(0));
    }

    @Test
    void loreItemShowsItsLineWithGlint() {
        var mark = new ItemStack(ModItems.MARK_OF_IGNIS.get());
        assertEquals(List.of("Proof that the Ignis has fallen."), tooltip(mark));
        // The lore item has one description line and shows the enchantment glint.
        assertTrue(mark.hasFoil());
    }

    @Test
    void cacheGivesItsLootAndIsUsedOneAtATime() {
        var cache = new ItemStack(ModItems.FRONTIER_BOSS_CACHE.get(), 2);
        var p = holding(cache, EMPTY);
        use(p);
        assertEquals(1, cache.getCount());
        // The cache sits in slot 0, so the three diamonds from its table land in the first free
        // slot, slot 1.
        assertEquals("3 minecraft:diamond", p.getInventory().getItem(1).toString());
    }

    @Test
    void prismGivesEffectsAndCoolsDownFiveMinutes() {
        var id = ResourceLocation.parse("irons_spellbooks:mana_regen");
        // Registers a bare mana regeneration effect when the registry lacks one, so the prism can
        // still grant it.
        var manaRegen = BuiltInRegistries.MOB_EFFECT.getHolder(id)
                .orElseGet(() -> BuiltInRegistries.MOB_EFFECT.registerHolder(id, new MobEffect(MobEffectCategory.BENEFICIAL)));
        var prism = new ItemStack(ModItems.PINNACLE_SPELL_PRISM.get());
        var p = holding(prism, EMPTY);
        assertEquals(SUCCESS, use(p));
        for (var effect : List.of(REGENERATION, DAMAGE_RESISTANCE, MOVEMENT_SPEED, manaRegen)) assertNotNull(p.getEffect(effect));
        assertEquals(FAIL, use(p));
        assertEquals("Still cooling down.", lastMessage(p));
        // The cooldown is 6000 ticks, five minutes at 20 ticks a second. After 5999 ticks it still
        // holds, and the 6000th tick frees the prism.
        for (int i = 0; i < 5999; i++) p.getCooldowns().tick();
        assertTrue(p.getCooldowns().isOnCooldown(prism.getItem()));
        p.getCooldowns().tick();
        assertEquals(SUCCESS, use(p));
    }

    @Test
    void realityAnchorMarksNearbyMonstersThenCoolsDown() {
        var p = holding(EMPTY, EMPTY);
        var pos = new BlockPos(0, 64, 5);
        LEVEL.setBlockAndUpdate(pos, ModBlocks.REALITY_ANCHOR.get().defaultBlockState());
        var near = new Zombie(EntityType.ZOMBIE, LEVEL);
        var far = new Zombie(EntityType.ZOMBIE, LEVEL);
        // The near zombie is about 25 blocks from the anchor and the far one 30, so the marking
        // reach lies between those distances.
        near.setPos(10, 64, 28);
        far.setPos(30, 64, 5);
        LEVEL.addFreshEntity(near);
        LEVEL.addFreshEntity(far);
        var hit = new BlockHitResult(pos.getCenter(), Direction.UP, pos, false);
        assertEquals(SUCCESS, p.gameMode.useItemOn(p, LEVEL, EMPTY, MAIN_HAND, hit));
        assertNotNull(p.getEffect(DAMAGE_RESISTANCE));
        // A marked monster is tagged, kept from despawning and made to glow.
        assertTrue(near.getTags().contains("createtimes_reality_anchored") && near.isPersistenceRequired());
        assertNotNull(near.getEffect(GLOWING));
        assertFalse(far.getTags().contains("createtimes_reality_anchored"));
        p.gameMode.useItemOn(p, LEVEL, EMPTY, MAIN_HAND, hit);
        assertEquals("Still cooling down.", lastMessage(p));
        var q = player("Steve", WorldTier.PINNACLE);
        // A second player is not blocked by the first player's cooldown and still gets resistance.
        q.gameMode.useItemOn(q, LEVEL, EMPTY, MAIN_HAND, hit);
        assertNotNull(q.getEffect(DAMAGE_RESISTANCE));
    }

    @Test
    void otherRewardBlocksGiveTheirProfilesEffects() {
        var p = holding(EMPTY, EMPTY);
        var hit = new BlockHitResult(Vec3.ZERO, Direction.UP, BlockPos.ZERO, false);
        Map.of(ModBlocks.AETHERIC_STABILIZER_CORE, SLOW_FALLING, ModBlocks.PINNACLE_TROPHY_PEDESTAL, LUCK,
                ModBlocks.RESONANT_MANA_BATTERY, ABSORPTION).forEach((block, effect) -> {
            assertEquals(SUCCESS, block.get().defaultBlockState().useWithoutItem(LEVEL, p, hit));
            assertNotNull(p.getEffect(effect));
        });
        // Each of the three blocks posts one action-bar message.
        assertEquals(3, p.getActionBarMessages().size());
    }

    @Test
    void machSpeedTwoThrowsTridentTwiceAsFast() {
        var p = holding(EMPTY, EMPTY);
        var fast = new ItemStack(Items.TRIDENT);
        fast.enchant(ench(MACH_SPEED), 2);
        // Level 2 must double the launch speed of a plain trident thrown the same way.
        assertEquals(2 * speed(p, new ItemStack(Items.TRIDENT)), speed(p, fast), 1e-6);
    }

    private static double speed(ServerPlayer p, ItemStack trident) {
        var thrown = new ThrownTrident(LEVEL, p, trident);
        // Throws from pitch 10 and yaw 30 at power 2.5 with inaccuracy 1, then measures the length
        // of the initial velocity.
        thrown.shootFromRotation(p, 10, 30, 0, 2.5f, 1);
        return thrown.getDeltaMovement().length();
    }
}
