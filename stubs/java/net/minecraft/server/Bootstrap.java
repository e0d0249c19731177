// Stand-in for Minecraft: fills the built-in registries with the vanilla content before mods load.
package net.minecraft.server;

import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
    private Bootstrap() {
    }

    public static void bootStrap() {
        List.of(DataComponents.CUSTOM_DATA, Attributes.ARMOR, MobEffects.LUCK, Blocks.AIR, Items.AIR, EntityType.PLAYER);
    }
}
