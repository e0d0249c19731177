/*
 * Tests the mod's player stat hooks. Each test gives a fresh Haven-tier player one attribute's
 * base value, then posts NeoForge drop or damage events or ticks the player. It then asserts
 * drops, experience, attribute values, effect durations or tooltip text. Test items and an extra
 * attribute are registered when the class loads.
 */
package com.valdedor.createtimescompat;

import static com.valdedor.createtimescompat.registry.ModAttributes.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EquipmentSlotGroup.MAINHAND;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.valdedor.createtimescompat.mixin.MobEffectInstanceAccessor;
import dev.shadowsoffire.apothic_attributes.client.AttributesGui;
import dev.shadowsoffire.apotheosis.tiers.WorldTier;
import io.redspace.ironsspellbooks.api.events.SpellDamageEvent;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.tooltip.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.level.*;
import org.junit.jupiter.api.Test;

class PlayerStatsTest extends ModTestBase {
    /**
     * Capped at 1, which is the value the staff test expects while the staff is held; the static
     * block below adds it to the player type so player(FLATULENCE, ...) finds an attribute
     * instance.
     */
    static final Holder<Attribute> FLATULENCE = BuiltInRegistries.ATTRIBUTE.registerHolder(
            ResourceLocation.parse("artifacts:flatulence"), new RangedAttribute("flatulence", 0, 0, 1));
    /**
     * A plain Item without modifiers, so whatever the staff test observes comes from its registry
     * id alone.
     */
    static final Item STAFF = item("hazennstuff:frieren_staff", ItemAttributeModifiers.EMPTY);

    static { new EntityAttributeModificationEvent().add(EntityType.PLAYER, FLATULENCE); }

    static Item item(String id, ItemAttributeModifiers mods) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(id), new Item(new Item.Properties().attributes(mods)));
    }

    /**
     * The id is built from the amount, e.g. mod(8) gets "t:8.0", so two modifiers with equal
     * amounts would share an id.
     */
    static AttributeModifier mod(double amount) {
        return new AttributeModifier(ResourceLocation.parse("t:" + amount), amount, AttributeModifier.Operation.ADD_VALUE);
    }

    static ServerPlayer player(Holder<Attribute> a, double base) {
        var p = player("S", WorldTier.HAVEN);
        p.getAttribute(a).setBaseValue(base);
        return p;
    }

    static List<ItemEntity> drops(int count) {
        return new ArrayList<>(List.of(new ItemEntity(LEVEL, 0, 64, 0, new ItemStack(Items.STONE, count))));
    }

    /**
     * post returns the event itself, so callers read drops and dropped experience after every
     * handler has run.
     */
    static BlockDropsEvent mine(ServerPlayer p, int count) {
        return NeoForge.EVENT_BUS.post(new BlockDropsEvent(LEVEL, BlockPos.ZERO, Blocks.STONE.defaultBlockState(), drops(count), p, ItemStack.EMPTY));
    }

    /**
     * Sets the given key to "summit" on the zombie, while "" leaves both tier keys checked below
     * unset; returns the drop count after a player-attack kill that starts with one stone.
     */
    static int kill(ServerPlayer p, String tierKey) {
        var mob = EntityType.ZOMBIE.create(LEVEL);
        mob.getPersistentData().putString(tierKey, "summit");
        var source = LEVEL.damageSources().source(DamageTypes.PLAYER_ATTACK, p, p);
        return NeoForge.EVENT_BUS.post(new LivingDropsEvent(mob, source, drops(1), true)).getDrops().size();
    }

    @Test
    void bonusLootRollsSkipTieredMobs() {
        var p = player(BONUS_LOOT_ROLLS, 2);
        // Base 2 turns one drop into 3 for mining and for an untiered kill, while either tier key
        // keeps a kill at its single drop.
        assertEquals(3, mine(p, 1).getDrops().size());
        assertEquals(3, kill(p, ""));
        assertEquals(1, kill(p, "createtimes_intended_world_tier"));
        assertEquals(1, kill(p, "createtimes_gateway_world_tier"));
        p.getAttribute(BONUS_LOOT_ROLLS).setBaseValue(0.5);
        // Seeding makes the fractional rolls repeatable: at 0.5, 40 single-drop kills average
        // about 40 × 1.5 = 60 drops, inside the 51 to 69 bounds.
        p.getRandom().setSeed(1);
        int total = 0;
        for (int i = 0; i < 40; i++) total += kill(p, "");
        assertTrue(total > 50 && total < 70);
    }

    @Test
    void blockDropsTurnIntoExperience() {
        var event = mine(player(BLOCK_DROPS_TO_EXPERIENCE, 1), 2);
        assertEquals(List.of(), event.getDrops());
        assertEquals(6, event.getDroppedExperience());
    }

    @Test
    void attackDamageConvertsToArmor() {
        var p = player(ATTACK_TO_ARMOR_CONVERSION, 0.5);
        p.getAttribute(ATTACK_DAMAGE).setBaseValue(10);
        // The conversion is applied on tick, not when the base changes: 0.5 of attack damage 10
        // gives armor 5, and a rate of 0 removes it again on the next tick.
        p.tick();
        assertEquals(5, p.getAttributeValue(ARMOR));
        p.getAttribute(ATTACK_TO_ARMOR_CONVERSION).setBaseValue(0);
        p.tick();
        assertEquals(0, p.getAttributeValue(ARMOR));
    }

    @Test
    void effectDurationScalesPlayerEffects() {
        var p = player(EFFECT_DURATION, 0.5);
        var effect = new MobEffectInstance(REGENERATION, 200);
        ((MobEffectInstanceAccessor) (Object) effect).createtimes_compat$setHiddenEffect(new MobEffectInstance(REGENERATION, 400));
        effect.getCures().add(EffectCure.get("honey"));
        p.addEffect(effect);
        p.addEffect(new MobEffectInstance(POISON, MobEffectInstance.INFINITE_DURATION));
        var added = p.getEffect(REGENERATION);
        var hidden = ((MobEffectInstanceAccessor) (Object) added).createtimes_compat$getHiddenEffect().getDuration();
        // Only the player's own 200-tick regeneration grows, to 300 (200 × 1.5); the hidden
        // 400-tick effect and the infinite poison (-1) keep theirs, and the zombie below keeps its
        // 200 ticks.
        assertEquals(List.of(300, 400, -1), List.of(added.getDuration(), hidden, p.getEffect(POISON).getDuration()));
        assertEquals(effect.getCures(), added.getCures());
        var mob = EntityType.ZOMBIE.create(LEVEL);
        mob.addEffect(new MobEffectInstance(POISON, 200));
        assertEquals(200, mob.getEffect(POISON).getDuration());
    }

    @Test
    void frierenStaffZeroesMagicRaisesFlatulence() {
        var p = player(FLATULENCE, 0.25);
        var mob = EntityType.ZOMBIE.create(LEVEL);
        var magic = LEVEL.damageSources().source(DamageTypes.MAGIC, p, p);
        p.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(STAFF));
        // With the staff in its offhand, the holder's 6 magic damage is cut to 0 through both the
        // incoming damage event and the spell damage event.
        assertEquals(0, NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(mob, magic, 6)).getAmount());
        var type = LEVEL.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.MAGIC);
        assertEquals(0, NeoForge.EVENT_BUS.post(new SpellDamageEvent(mob, 6, new SpellDamageSource(type, p, p))).getAmount());
        p.tick();
        assertEquals(1, p.getAttributeValue(FLATULENCE));
        p.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
        p.tick();
        assertEquals(0.25, p.getAttributeValue(FLATULENCE));
    }

    @Test
    void hazennstuffGearStatsAreScaled() {
        var mods = ItemAttributeModifiers.builder().add(ATTACK_DAMAGE, mod(8), MAINHAND)
                .add(ARMOR, mod(20), MAINHAND).add(ARMOR_TOUGHNESS, mod(-2), MAINHAND).build();
        // Under the hazennstuff namespace attack 8 becomes 10.4 (×1.3) and armor 20 becomes 14
        // (×0.7); negative toughness and the other namespace are left as given.
        assertEquals(List.of(10.4, 14.0, -2.0), amounts(item("hazennstuff:blade", mods)));
        assertEquals(List.of(8.0, 20.0, -2.0), amounts(item("othermod:blade", mods)));
    }

    static List<Double> amounts(Item item) {
        return new ItemStack(item).getAttributeModifiers().modifiers().stream().map(e -> e.modifier().amount()).toList();
    }

    static ServerPlayer capped() {
        var p = player(ATTACK_DAMAGE, 104);
        // The fifth tick of this player compresses values above the soft cap of 52 to 52 + 26 ln(1
        // + (x − 52) / 52), so 104 becomes 52 + 26 ln 2, about 70.02.
        for (int i = 0; i < 4; i++) p.tick();
        assertEquals(104, p.getAttributeValue(ATTACK_DAMAGE));
        p.tick();
        assertEquals(52 + 26 * Math.log(2), p.getAttributeValue(ATTACK_DAMAGE), 1e-9);
        return p;
    }

    @Test
    void statCapsCompressEveryFifthTick() {
        var p = capped();
        p.getAttribute(ATTACK_DAMAGE).setBaseValue(2);
        for (int i = 0; i < 5; i++) p.tick();
        // A value below the soft cap is left as it is by the next compression pass, so 2 stays 2.
        assertEquals(2, p.getAttributeValue(ATTACK_DAMAGE));
    }

    @Test
    void attributesScreenShowsCapLines() {
        var gfx = new GuiGraphics();
        // This mouse y points at the row whose tooltip shows the 52 soft cap; the cast below
        // assumes every tooltip line is a text line.
        new AttributesGui(capped()).render(gfx, 10, 2 * AttributesGui.ENTRY_HEIGHT + 5);
        var lines = gfx.getLastTooltip().stream().map(l -> ((ClientTextTooltip) l).text().getString()).toList();
        assertEquals(List.of("Soft cap: 52", "Capped", "apothic_attributes.gui.formula"), lines.subList(2, 5));
        assertEquals("Above 52: 52 + 26 * ln(1 + (x - 52) / 52)", lines.get(lines.size() - 1));
    }
}
