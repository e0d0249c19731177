// Stand-in for Minecraft: an entity's attribute instances, looked up by attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new IdentityHashMap<>();

    public AttributeMap(Iterable<Holder<Attribute>> attributes) {
        for (Holder<Attribute> attribute : attributes) {
            instances.put(attribute.value(), new AttributeInstance(attribute));
        }
    }

    public AttributeInstance getInstance(Holder<Attribute> attribute) { return instances.get(attribute.value()); }
}
