// Stand-in for Minecraft: a set of component changes, as handed to ModifyDefaultComponentsEvent.
package net.minecraft.core.component;

import java.util.Map;

public final class DataComponentPatch {
    private DataComponentPatch() {
    }

    public static final class Builder {
        private final Map<DataComponentType<?>, Object> target;

        public Builder(Map<DataComponentType<?>, Object> target) { this.target = target; }

        public <T> Builder set(DataComponentType<T> type, T value) {
            target.put(type, value);
            return this;
        }
    }
}
