/*
 * Applies world-tier rules to living entities on the server through two event handlers. When an
 * entity joins a level, each listed boss gets its tier written into persistent data and is
 * announced once to nearby players. A freshly spawned enemy takes the tier of the nearest player
 * within 128 blocks and gets permanent attribute modifiers. On incoming damage, a target with a
 * boss or gateway tier takes zero damage when the responsible player, found through pets and
 * projectile owners, is below that tier, or when the hit is listed environmental damage with no
 * player behind it. Persistent-data flags keep scaling and announcements to one pass per entity.
 */
package com.valdedor.createtimescompat.tiers;

import com.valdedor.createtimescompat.CreateTimesCompatHooks;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public final class TieredEntityEvents {
    /**
     * Keys written into the entity's persistent data, so tier and scaled flags survive saving and
     * reloading the entity.
     */
    public static final String NORMAL_TIER_KEY = "createtimes_world_tier";
    public static final String BOSS_TIER_KEY = "createtimes_intended_world_tier";
    public static final String NORMAL_SCALED_KEY = "createtimes_world_tier_scaled";
    public static final String BOSS_SCALED_KEY = "createtimes_boss_scaled";

    /**
     * These three keys are only ever removed here, in clearLegacyBossBalance, so older boss data
     * is stripped from bosses that still carry it.
     */
    private static final String TARGET_EFFECTIVE_HEALTH_KEY = "createtimes_target_effective_health";
    private static final String BASE_MAX_HEALTH_KEY = "createtimes_base_max_health";
    private static final String BOSS_DAMAGE_MULTIPLIER_KEY = "createtimes_boss_damage_multiplier";
    private static final String WILD_ENCOUNTER_TAG = "createtimes_wild_encounter";

    /**
     * Fixed modifier ids let addOrReplacePermanentModifier overwrite an earlier modifier instead
     * of stacking a second copy on the same attribute.
     */
    private static final ResourceLocation NORMAL_HEALTH_MODIFIER = id("world_tier_health");
    private static final ResourceLocation NORMAL_ARMOR_MODIFIER = id("world_tier_armor");
    private static final ResourceLocation NORMAL_ARMOR_TOUGHNESS_MODIFIER = id("world_tier_armor_toughness");
    private static final ResourceLocation NORMAL_ARMOR_PIERCE_MODIFIER = id("world_tier_armor_pierce");
    private static final ResourceLocation NORMAL_MOVEMENT_SPEED_MODIFIER = id("world_tier_movement_speed");
    private static final ResourceLocation BOSS_HEALTH_MODIFIER = id("boss_fixed_health");

    /**
     * This attribute belongs to another mod and is looked up at runtime; if it is not registered,
     * addApothicAttribute skips it.
     */
    private static final ResourceLocation ARMOR_PIERCE = WorldTierRules.id("apothic_attributes", "armor_pierce");

    /**
     * Keyed by entity type registry id. Map.ofEntries throws at class load if two entries share an
     * id, so each boss may appear only once.
     */
    private static final Map<ResourceLocation, BossSettings> BOSS_SETTINGS = Map.ofEntries(
            boss("irons_spellbooks", "fire_boss", CreateTimesTier.FRONTIER),
            boss("aether", "slider", CreateTimesTier.FRONTIER),
            boss("minecraft", "wither", CreateTimesTier.ASCENT),
            boss("aether", "valkyrie_queen", CreateTimesTier.ASCENT),
            boss("minecraft", "ender_dragon", CreateTimesTier.ASCENT),
            boss("irons_spellbooks", "dead_king", CreateTimesTier.ASCENT),
            boss("cataclysm", "netherite_monstrosity", CreateTimesTier.ASCENT),
            boss("cataclysm", "ancient_remnant", CreateTimesTier.ASCENT),
            boss("cataclysm", "the_harbinger", CreateTimesTier.ASCENT),
            boss("aether", "sun_spirit", CreateTimesTier.SUMMIT),
            boss("cataclysm", "ender_guardian", CreateTimesTier.SUMMIT),
            boss("cataclysm", "ignis", CreateTimesTier.SUMMIT),
            boss("cataclysm", "the_leviathan", CreateTimesTier.SUMMIT),
            boss("cataclysm", "scylla", CreateTimesTier.SUMMIT),
            boss("cataclysm", "maledictus", CreateTimesTier.SUMMIT),
            boss("block_factorys_bosses", "infernal_dragon", CreateTimesTier.SUMMIT),
            boss("block_factorys_bosses", "kraken", CreateTimesTier.SUMMIT),
            boss("fdbosses", "malkuth", CreateTimesTier.PINNACLE),
            boss("fdbosses", "geburah", CreateTimesTier.PINNACLE),
            boss("fdbosses", "chesed", CreateTimesTier.PINNACLE)
    );

    private TieredEntityEvents() {
    }

    /**
     * Runs only on the server and only for living entities. Bosses are handled before any other
     * check, so a listed boss never receives normal scaling.
     */
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide() || !(event.getEntity() instanceof LivingEntity entity)) {
            return;
        }

        ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        BossSettings bossSettings = BOSS_SETTINGS.get(entityId);
        if (bossSettings != null) {
            // Bosses go through this even when loaded from disk, so a changed tier in
            // BOSS_SETTINGS and the legacy cleanup reach bosses that already exist.
            applyBossTag(entity, bossSettings, event.loadedFromDisk());
            return;
        }

        // Normal mobs are scaled only on fresh spawns, so reloading a chunk never rescales or
        // retiers a saved mob.
        if (event.loadedFromDisk() || !shouldScaleNormalMob(entity)) {
            return;
        }

        // With no player within 128 blocks there is no tier to copy, so the mob stays unscaled for
        // good, because later joins come from disk.
        Player nearestPlayer = event.getLevel().getNearestPlayer(entity, 128.0);
        if (nearestPlayer == null) {
            return;
        }

        applyNormalMobScaling(entity, CreateTimesTier.fromPlayer(nearestPlayer));
    }

    /**
     * The boolean from blockUnderTierDamage is not used here; the handler works only by changing
     * the event's amount.
     */
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        blockUnderTierDamage(event);
    }

    /**
     * Reads only the boss tier key. Unlike requiredTierToDamage, it ignores the gateway key.
     */
    public static Optional<CreateTimesTier> intendedTier(LivingEntity entity) {
        CompoundTag data = entity.getPersistentData();
        if (!data.contains(BOSS_TIER_KEY)) {
            return Optional.empty();
        }

        return Optional.of(CreateTimesTier.fromSerializedName(data.getString(BOSS_TIER_KEY)));
    }

    /**
     * Returns true when the damage was set to zero. Damage is reduced to 0 rather than cancelled.
     * Sources from neither a player nor the listed environmental types, such as an untamed mob's
     * attack, pass unchanged.
     */
    private static boolean blockUnderTierDamage(LivingIncomingDamageEvent event) {
        LivingEntity target = event.getEntity();
        Optional<CreateTimesTier> requiredTier = requiredTierToDamage(target);
        if (requiredTier.isEmpty()) {
            return false;
        }

        Optional<Player> attacker = responsiblePlayer(event.getSource());
        if (attacker.isPresent()) {
            Player player = attacker.get();
            if (WorldTierRules.canUse(player, requiredTier.get())) {
                return false;
            }

            event.setAmount(0.0F);
            if (!player.level().isClientSide()) {
                // The true flag sends the message to the action bar, not the chat, so repeated
                // hits don't flood chat.
                player.displayClientMessage(WorldTierRules.blockedDamageMessage(player, requiredTier.get()), true);
            }
            return true;
        }

        // Reached only when no player is responsible, so a gated target can't be worn down by
        // fire, falls or suffocation in place of a qualifying player.
        if (isObviousEnvironmentalDamage(event.getSource())) {
            event.setAmount(0.0F);
            return true;
        }

        return false;
    }

    /**
     * A boss tier wins over a gateway tier when an entity carries both keys.
     */
    private static Optional<CreateTimesTier> requiredTierToDamage(LivingEntity target) {
        CompoundTag data = target.getPersistentData();
        if (data.contains(BOSS_TIER_KEY)) {
            return Optional.of(CreateTimesTier.fromSerializedName(data.getString(BOSS_TIER_KEY)));
        }

        if (data.contains(CreateTimesCompatHooks.GATEWAY_TIER_KEY)) {
            return Optional.of(CreateTimesTier.fromSerializedName(data.getString(CreateTimesCompatHooks.GATEWAY_TIER_KEY)));
        }

        return Optional.empty();
    }

    /**
     * Checks in order: the causing entity, the direct entity, then the owner of either one if it
     * is a projectile. Each step also accepts a tamed animal whose owner is a player, so a wolf's
     * bite counts as its owner's attack.
     */
    private static Optional<Player> responsiblePlayer(DamageSource source) {
        Player player = playerFromEntity(source.getEntity());
        if (player != null) {
            return Optional.of(player);
        }

        player = playerFromEntity(source.getDirectEntity());
        if (player != null) {
            return Optional.of(player);
        }

        player = projectileOwner(source.getDirectEntity());
        if (player != null) {
            return Optional.of(player);
        }

        player = projectileOwner(source.getEntity());
        return Optional.ofNullable(player);
    }

    private static Player playerFromEntity(Entity entity) {
        if (entity instanceof Player player) {
            return player;
        }

        if (entity instanceof TamableAnimal tamable && tamable.getOwner() instanceof Player owner) {
            return owner;
        }

        return null;
    }

    private static Player projectileOwner(Entity entity) {
        if (entity instanceof Projectile projectile) {
            return playerFromEntity(projectile.getOwner());
        }

        return null;
    }

    private static boolean isObviousEnvironmentalDamage(DamageSource source) {
        return source.is(DamageTypes.IN_FIRE)
                || source.is(DamageTypes.CAMPFIRE)
                || source.is(DamageTypes.ON_FIRE)
                || source.is(DamageTypes.LAVA)
                || source.is(DamageTypes.HOT_FLOOR)
                || source.is(DamageTypes.IN_WALL)
                || source.is(DamageTypes.CRAMMING)
                || source.is(DamageTypes.DROWN)
                || source.is(DamageTypes.CACTUS)
                || source.is(DamageTypes.FALL)
                || source.is(DamageTypes.FLY_INTO_WALL)
                || source.is(DamageTypes.SWEET_BERRY_BUSH)
                || source.is(DamageTypes.FREEZE)
                || source.is(DamageTypes.STALAGMITE)
                || source.is(DamageTypes.FALLING_BLOCK)
                || source.is(DamageTypes.FALLING_ANVIL)
                || source.is(DamageTypes.FALLING_STALACTITE);
    }

    /**
     * The scaled flag is checked and set before any modifier is added, so a second call does
     * nothing even if the entity's tier would now differ.
     */
    private static void applyNormalMobScaling(LivingEntity entity, CreateTimesTier tier) {
        CompoundTag data = entity.getPersistentData();
        if (data.getBoolean(NORMAL_SCALED_KEY)) {
            return;
        }

        // Entities with the wild-encounter scoreboard tag get the next tier down, and the recorded
        // tier is that lowered one.
        if (entity.getTags().contains(WILD_ENCOUNTER_TAG)) {
            tier = tier.lower();
        }

        data.putBoolean(NORMAL_SCALED_KEY, true);
        data.putString(NORMAL_TIER_KEY, tier.id());

        // Each add helper skips amounts of zero or less, so a tier with no bonus adds no modifier.
        addFlatMaxHealth(entity, tier.bonusHealth());

        addVanillaAttribute(
                entity,
                Attributes.ARMOR,
                NORMAL_ARMOR_MODIFIER,
                tier.bonusArmor(),
                AttributeModifier.Operation.ADD_VALUE
        );
        addVanillaAttribute(
                entity,
                Attributes.ARMOR_TOUGHNESS,
                NORMAL_ARMOR_TOUGHNESS_MODIFIER,
                tier.bonusArmorToughness(),
                AttributeModifier.Operation.ADD_VALUE
        );
        addApothicAttribute(entity, ARMOR_PIERCE, NORMAL_ARMOR_PIERCE_MODIFIER, tier.bonusArmorPierce());
        // ADD_MULTIPLIED_TOTAL multiplies the final speed by one plus the amount: a bonus of 0.1
        // turns 0.23 into 0.253. Every other bonus here is flat.
        addVanillaAttribute(
                entity,
                Attributes.MOVEMENT_SPEED,
                NORMAL_MOVEMENT_SPEED_MODIFIER,
                tier.movementSpeedBonus(),
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        );
    }

    /**
     * The tier key and the legacy cleanup run on every join, while the scaled flag limits the
     * announcement to the first fresh spawn. A boss first seen from disk gets the flag but no
     * announcement.
     */
    private static void applyBossTag(LivingEntity entity, BossSettings settings, boolean loadedFromDisk) {
        CompoundTag data = entity.getPersistentData();
        data.putString(BOSS_TIER_KEY, settings.tier().id());
        clearLegacyBossBalance(entity);

        if (data.getBoolean(BOSS_SCALED_KEY)) {
            return;
        }

        data.putBoolean(BOSS_SCALED_KEY, true);
        // Bosses loaded from disk are tagged but not announced.
        if (!loadedFromDisk) {
            announceBoss(entity, settings.tier());
        }
    }

    /**
     * Heals by the real increase in max health, so a mob keeps its missing health: a zombie at 20
     * of 20 given +10 goes to 30 of 30, and one at 12 of 20 goes to 22 of 30.
     */
    private static void addFlatMaxHealth(LivingEntity entity, double amount) {
        if (amount <= 0.0D) {
            return;
        }

        AttributeInstance maxHealth = entity.getAttribute(Attributes.MAX_HEALTH);
        if (maxHealth == null) {
            return;
        }

        double before = entity.getMaxHealth();
        maxHealth.addOrReplacePermanentModifier(new AttributeModifier(
                NORMAL_HEALTH_MODIFIER,
                amount,
                AttributeModifier.Operation.ADD_VALUE
        ));

        // The gain is measured from getMaxHealth rather than taken from amount, since the
        // attribute's own limits can make the real increase smaller.
        double gained = entity.getMaxHealth() - before;
        if (gained > 0.0D) {
            // Math.min keeps health from exceeding the new maximum.
            entity.setHealth(Math.min(entity.getMaxHealth(), entity.getHealth() + (float) gained));
        }
    }

    private static void addVanillaAttribute(
            LivingEntity entity,
            Holder<Attribute> attributeHolder,
            ResourceLocation modifierId,
            double amount,
            AttributeModifier.Operation operation
    ) {
        if (amount <= 0.0D) {
            return;
        }

        AttributeInstance attribute = entity.getAttribute(attributeHolder);
        if (attribute != null) {
            attribute.addOrReplacePermanentModifier(new AttributeModifier(modifierId, amount, operation));
        }
    }

    private static void addApothicAttribute(
            LivingEntity entity,
            ResourceLocation attributeId,
            ResourceLocation modifierId,
            double amount
    ) {
        if (amount <= 0.0D) {
            return;
        }

        // The registry lookup returns empty when the attribute's mod isn't loaded, and the bonus
        // is dropped without error.
        Optional<Holder.Reference<Attribute>> holder = BuiltInRegistries.ATTRIBUTE.getHolder(attributeId);
        if (holder.isEmpty()) {
            return;
        }

        AttributeInstance attribute = entity.getAttribute(holder.get());
        if (attribute != null) {
            attribute.addOrReplacePermanentModifier(new AttributeModifier(
                    modifierId,
                    amount,
                    AttributeModifier.Operation.ADD_VALUE
            ));
        }
    }

    /**
     * Removing an absent modifier or missing keys is harmless, so this runs safely on every boss
     * join.
     */
    private static void clearLegacyBossBalance(LivingEntity entity) {
        AttributeInstance maxHealth = entity.getAttribute(Attributes.MAX_HEALTH);
        if (maxHealth != null) {
            maxHealth.removeModifier(BOSS_HEALTH_MODIFIER);
        }

        CompoundTag data = entity.getPersistentData();
        data.remove(TARGET_EFFECTIVE_HEALTH_KEY);
        data.remove(BASE_MAX_HEALTH_KEY);
        data.remove(BOSS_DAMAGE_MULTIPLIER_KEY);
    }

    /**
     * Only Enemy instances qualify. Players, villagers, tamable animals and golems are excluded
     * even if they implement Enemy. The scaled flags block entities already processed.
     */
    private static boolean shouldScaleNormalMob(LivingEntity entity) {
        if (!(entity instanceof Enemy)) {
            return false;
        }

        if (entity instanceof Player
                || entity instanceof Villager
                || entity instanceof TamableAnimal
                || entity instanceof AbstractGolem) {
            return false;
        }

        // Gateway mobs are left unscaled.
        if (CreateTimesCompatHooks.isGatewayMob(entity)) {
            return false;
        }

        CompoundTag data = entity.getPersistentData();
        return !data.getBoolean(NORMAL_SCALED_KEY) && !data.getBoolean(BOSS_SCALED_KEY);
    }

    private static void announceBoss(LivingEntity entity, CreateTimesTier tier) {
        Level level = entity.level();
        Component message = Component.translatable(
                "message.createtimes_compat.boss_awakened",
                entity.getDisplayName(),
                tier.displayName(),
                tier.displayName()
        );

        // 16384 is 128 squared, so the announcement reaches players within 128 blocks, the same
        // radius used to pick the nearest player.
        level.players().stream()
                .filter(player -> player.distanceToSqr(entity) <= 16384.0D)
                .forEach(player -> player.displayClientMessage(message, true));
    }

    /**
     * Builds one BOSS_SETTINGS entry from a namespace and path.
     */
    private static Map.Entry<ResourceLocation, BossSettings> boss(
            String namespace,
            String path,
            CreateTimesTier tier
    ) {
        return Map.entry(
                WorldTierRules.id(namespace, path),
                new BossSettings(tier)
        );
    }

    /**
     * Shorthand for ids in this mod's own namespace, used for the modifier ids.
     */
    private static ResourceLocation id(String path) {
        return WorldTierRules.id(path);
    }

    private record BossSettings(CreateTimesTier tier) {
    }
}
