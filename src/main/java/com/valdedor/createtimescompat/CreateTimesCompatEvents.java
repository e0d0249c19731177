/*
 * Holds the global game-event handlers that CreateTimesCompat registers. A pickaxe with Bedrock
 * Cracker makes bedrock harvestable and dropping, and other player block breaks get bonus loot
 * rolls and then a chance to turn all drops into experience. Mob drops get bonus rolls unless the
 * mob carries a tier key. Holding the Frieren staff zeroes the holder's magic and spell damage and
 * raises the flatulence attribute to the cap. Each server-side player tick reapplies stat caps and
 * rebuilds a transient armor bonus from attack damage.
 */
package com.valdedor.createtimescompat;

import com.valdedor.createtimescompat.registry.ModAttributes;
import com.valdedor.createtimescompat.registry.ModEnchantments;
import com.valdedor.createtimescompat.tiers.PlayerStatCaps;
import com.valdedor.createtimescompat.tiers.TieredEntityEvents;

import io.redspace.ironsspellbooks.api.events.SpellDamageEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class CreateTimesCompatEvents {
    /**
     * A fixed modifier id lets each tick remove the previous modifier before adding a new one, so
     * the values never stack.
     */
    private static final ResourceLocation ATTACK_TO_ARMOR_MODIFIER = ResourceLocation.fromNamespaceAndPath(CreateTimesCompat.MOD_ID, "attack_to_armor_conversion");
    private static final ResourceLocation FRIEREN_STAFF = ResourceLocation.fromNamespaceAndPath("hazennstuff", "frieren_staff");
    private static final ResourceLocation FRIEREN_FLATULENCE_MODIFIER = ResourceLocation.fromNamespaceAndPath(CreateTimesCompat.MOD_ID, "frieren_staff_flatulence");
    private static final ResourceLocation ARTIFACTS_FLATULENCE = ResourceLocation.fromNamespaceAndPath("artifacts", "flatulence");
    private static final TagKey<DamageType> MAGIC_DAMAGE = TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("neoforge", "is_magic"));
    /**
     * The target total for the flatulence attribute while the staff is held.
     */
    private static final double MAX_FLATULENCE = 1.0;

    private CreateTimesCompatEvents() {
    }

    public static void onHarvestCheck(PlayerEvent.HarvestCheck event) {
        // Harvesting is forced only for bedrock with an enchanted pickaxe; in every other case the
        // event's own decision stands.
        if (event.getTargetBlock().is(Blocks.BEDROCK)
                && hasBedrockCracker(event.getEntity().level(), event.getEntity().getMainHandItem())) {
            event.setCanHarvest(true);
        }
    }

    public static void onBlockDrops(BlockDropsEvent event) {
        Entity breaker = event.getBreaker();
        if (!(breaker instanceof Player player)) {
            return;
        }

        // Bedrock broken with the cracker drops one bedrock item at the block centre. The early
        // return keeps bonus rolls and experience conversion from applying to it.
        if (event.getState().is(Blocks.BEDROCK)
                && hasBedrockCracker(player.level(), event.getTool())) {
            event.getDrops().add(new ItemEntity(
                    event.getLevel(),
                    event.getPos().getX() + 0.5D,
                    event.getPos().getY() + 0.5D,
                    event.getPos().getZ() + 0.5D,
                    new ItemStack(Items.BEDROCK)));
            return;
        }

        // Bonus rolls run before the conversion, so duplicated items also count toward the
        // experience.
        addBonusLootRolls(player, event.getDrops());
        convertBlockDropsToExperience(player, event);
    }

    public static void onLivingDrops(LivingDropsEvent event) {
        // Mobs with tiered rewards get no bonus loot rolls
        if (hasTieredRewards(event.getEntity())) {
            return;
        }
        // Only deaths credited to a player get bonus rolls. getEntity gives the responsible
        // entity, such as a projectile's owner.
        Entity source = event.getSource().getEntity();
        if (source instanceof Player player) {
            addBonusLootRolls(player, event.getDrops());
        }
    }

    /**
     * Checks persistent data for either tier key, the boss one or the gateway one.
     */
    private static boolean hasTieredRewards(Entity entity) {
        return entity.getPersistentData().contains(TieredEntityEvents.BOSS_TIER_KEY)
                || entity.getPersistentData().contains(CreateTimesCompatHooks.GATEWAY_TIER_KEY);
    }

    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        Entity attacker = event.getSource().getEntity();
        // Damage is cancelled only when its type is in the neoforge:is_magic tag and the attacking
        // player holds the staff in either hand.
        if (event.getSource().is(MAGIC_DAMAGE) && attacker instanceof Player player && isHoldingFrierenStaff(player)) {
            event.setAmount(0.0F);
        }
    }

    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Attribute modifiers are changed on the server side only.
        if (player.level().isClientSide()) {
            return;
        }

        updateFrierenFlatulence(player);
        PlayerStatCaps.apply(player);

        AttributeInstance armor = player.getAttribute(Attributes.ARMOR);
        if (armor == null) {
            return;
        }

        // The modifier is removed every tick before being recomputed, so the bonus follows the
        // current attack damage and disappears when the conversion drops to zero.
        armor.removeModifier(ATTACK_TO_ARMOR_MODIFIER);

        double conversion = player.getAttributeValue(ModAttributes.ATTACK_TO_ARMOR_CONVERSION);
        if (conversion <= 0.0D) {
            return;
        }

        double attack = player.getAttributeValue(Attributes.ATTACK_DAMAGE);
        // For example, attack 10 with conversion 0.5 adds 5 armor. A non-positive product adds no
        // modifier.
        double armorBonus = Math.max(0.0D, attack * conversion);
        if (armorBonus > 0.0D) {
            armor.addOrUpdateTransientModifier(new AttributeModifier(ATTACK_TO_ARMOR_MODIFIER, armorBonus, AttributeModifier.Operation.ADD_VALUE));
        }
    }

    public static void onSpellDamage(SpellDamageEvent event) {
        Entity caster = event.getSpellDamageSource().getEntity();
        if (caster instanceof Player player && isHoldingFrierenStaff(player)) {
            event.setAmount(0.0F);
        }
    }

    private static void updateFrierenFlatulence(Player player) {
        // The attribute is looked up by id at runtime, so the method returns early when no such
        // attribute is registered.
        Optional<Holder.Reference<Attribute>> flatulenceHolder = BuiltInRegistries.ATTRIBUTE.getHolder(ARTIFACTS_FLATULENCE);
        if (flatulenceHolder.isEmpty()) {
            return;
        }

        AttributeInstance flatulence = player.getAttribute(flatulenceHolder.get());
        if (flatulence == null) {
            return;
        }

        flatulence.removeModifier(FRIEREN_FLATULENCE_MODIFIER);
        if (isHoldingFrierenStaff(player)) {
            // Raise the attribute up to the maximum while the staff is held
            double amount = Math.max(0.0D, MAX_FLATULENCE - flatulence.getBaseValue());
            flatulence.addOrUpdateTransientModifier(new AttributeModifier(FRIEREN_FLATULENCE_MODIFIER, amount, AttributeModifier.Operation.ADD_VALUE));
        }
    }

    private static boolean isHoldingFrierenStaff(Player player) {
        return isFrierenStaff(player.getMainHandItem()) || isFrierenStaff(player.getOffhandItem());
    }

    private static boolean isFrierenStaff(ItemStack stack) {
        // Compares registry ids, so no hazennstuff class is referenced directly.
        return !stack.isEmpty() && BuiltInRegistries.ITEM.getKey(stack.getItem()).equals(FRIEREN_STAFF);
    }

    private static boolean hasBedrockCracker(Level level, ItemStack stack) {
        // The enchantment is resolved through the level's registry access. If it is not in that
        // registry, the result is false.
        if (stack.isEmpty() || !stack.is(ItemTags.PICKAXES)) {
            return false;
        }

        return level.registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(ModEnchantments.BEDROCK_CRACKER)
                .map(enchantment -> EnchantmentHelper.getItemEnchantmentLevel(enchantment, stack) > 0)
                .orElse(false);
    }

    private static void addBonusLootRolls(Player player, Collection<ItemEntity> drops) {
        double rolls = player.getAttributeValue(ModAttributes.BONUS_LOOT_ROLLS);
        if (rolls <= 0.0D || drops.isEmpty()) {
            return;
        }

        // This snapshot makes each roll pick only from the original drops, never from copies added
        // during the loop.
        List<ItemEntity> originalDrops = new ArrayList<>(drops);
        // For example, rolls of 2.3 give two guaranteed duplicates and a 30% chance of a third.
        int guaranteedRolls = (int) Math.floor(rolls);
        double fractionalRoll = rolls - guaranteedRolls;

        for (int i = 0; i < guaranteedRolls; i++) {
            duplicateRandomDrop(player, drops, originalDrops);
        }

        if (player.getRandom().nextDouble() < fractionalRoll) {
            duplicateRandomDrop(player, drops, originalDrops);
        }
    }

    private static void duplicateRandomDrop(Player player, Collection<ItemEntity> drops, List<ItemEntity> originalDrops) {
        // The pick is uniform across the original stacks, so one roll duplicates a whole stack,
        // including its count.
        ItemEntity source = originalDrops.get(player.getRandom().nextInt(originalDrops.size()));
        ItemStack copy = source.getItem().copy();
        if (copy.isEmpty()) {
            return;
        }

        // Caps the count at the max stack size, so a count of 80 on a 64-stack item becomes 64.
        copy.setCount(Math.min(copy.getMaxStackSize(), copy.getCount()));
        drops.add(new ItemEntity(player.level(), source.getX(), source.getY(), source.getZ(), copy));
    }

    private static void convertBlockDropsToExperience(Player player, BlockDropsEvent event) {
        double chance = player.getAttributeValue(ModAttributes.BLOCK_DROPS_TO_EXPERIENCE);
        // The chance works as a probability. 0.25 converts about a quarter of breaks, and 1 or
        // more converts every break that has drops.
        if (chance <= 0.0D || event.getDrops().isEmpty() || player.getRandom().nextDouble() >= chance) {
            return;
        }

        int itemValue = 0;
        // Experience counts items, not stacks. For example, drops of 3 and 2 items total 5, which
        // adds 15 experience to what the block already gives.
        for (ItemEntity drop : event.getDrops()) {
            ItemStack stack = drop.getItem();
            itemValue += stack.getCount();
        }

        if (itemValue <= 0) {
            return;
        }

        // Clears all drops, including any copies added by the bonus rolls.
        event.getDrops().clear();
        event.setDroppedExperience(event.getDroppedExperience() + Math.max(1, itemValue * 3));
    }
}
