/*
 * Right-clicking grants a burst of timed effects and then locks the item for five minutes. The
 * client returns success at once. The server checks the item cooldown, applies three vanilla
 * effects for 20 seconds at amplifier 1, and adds two more effects looked up by id for 30 seconds.
 * It then starts the cooldown and shows a message. The tooltip and permanent glint come from
 * LoreItem.
 */
package com.valdedor.createtimescompat.content.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Active utility artifact that grants broad survivability and magic support effects.
public class PinnacleSpellPrismItem extends LoreItem {
    /**
     * 20 ticks per second times 300 gives 6000 ticks, which is five minutes.
     */
    private static final int COOLDOWN_TICKS = 20 * 300;

    public PinnacleSpellPrismItem(Properties properties) {
        super(properties, true, "item.createtimes_compat.pinnacle_spell_prism.desc");
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The client never checks the cooldown, so effects, cooldown and messages are decided only
        // on the server.
        if (level.isClientSide()) return InteractionResultHolder.success(stack);
        if (player.getCooldowns().isOnCooldown(this)) {
            player.displayClientMessage(Component.translatable("message.createtimes_compat.cooling_down"), true);
            return InteractionResultHolder.fail(stack);
        }

        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20 * 20, 1));
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 20 * 20, 1));
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20 * 20, 1));
        // Amplifier 1 here means level II, and amplifier 0 on the next line means level I.
        addOptionalEffect(player, "irons_spellbooks:mana_regen", 20 * 30, 1);
        addOptionalEffect(player, "irons_spellbooks:spell_power", 20 * 30, 0);

        player.getCooldowns().addCooldown(this, COOLDOWN_TICKS);
        player.displayClientMessage(Component.translatable("message.createtimes_compat.pinnacle_spell_prism"), true);
        return InteractionResultHolder.success(stack);
    }

    /**
     * Adds the effect only if id parses as a resource location and names a registered mob effect.
     * Otherwise it does nothing, so an absent effect is skipped instead of throwing.
     */
    private static void addOptionalEffect(Player player, String id, int duration, int amplifier) {
        ResourceLocation location = ResourceLocation.tryParse(id);
        if (location == null) return;
        BuiltInRegistries.MOB_EFFECT.getHolder(location).map(holder -> new MobEffectInstance(holder, duration, amplifier)).ifPresent(player::addEffect);
    }
}
