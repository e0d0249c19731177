// Stand-in for Apothic Attributes: its mod, which registers armor pierce and gives it to every entity type.
package dev.shadowsoffire.apothic_attributes;

import net.minecraft.core.registries.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.*;

public final class ApothicAttributes {
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.ATTRIBUTE, "apothic_attributes");
    private static final DeferredHolder<Attribute, Attribute> ARMOR_PIERCE = ATTRIBUTES.register("armor_pierce",
            () -> new RangedAttribute("apothic_attributes:armor_pierce", 0.0D, 0.0D, 1000.0D));

    public ApothicAttributes(IEventBus modBus) {
        ATTRIBUTES.register(modBus);
        modBus.addListener((EntityAttributeModificationEvent event) -> BuiltInRegistries.ENTITY_TYPE.stream().forEach(type -> DefaultAttributes.add(type, ARMOR_PIERCE)));
    }
}
