// Stand-in for Minecraft: a data-driven enchantment: its name and maximum level (other JSON fields are not read).
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.network.chat.*;

public record Enchantment(Component description, int maxLevel) {
    public static final Codec<Enchantment> DIRECT_CODEC = RecordCodecBuilder.create(inst -> inst.group(
            ComponentSerialization.CODEC.fieldOf("description").forGetter(Enchantment::description),
            Codec.INT.fieldOf("max_level").forGetter(Enchantment::maxLevel)
    ).apply(inst, Enchantment::new));
}
