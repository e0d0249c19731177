// Stand-in for NeoForge: a holder for a registry entry that resolves once registration has run.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

/**
 * equals and hashCode are not overridden, so holders compare by identity here, whereas NeoForge's
 * holders are equal when their keys match.
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, valueName));
    }

    @SuppressWarnings("unchecked")
    private Registry<R> registry() { return (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry()); }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        R value = registry().get(key);
        if (value == null) {
            throw new NullPointerException("Trying to access unbound value: " + key);
        }
        return (T) value;
    }

    @Override
    public R value() { return get(); }

    @Override
    public boolean is(TagKey<R> tag) { return registry().getHolderOrThrow(key).is(tag); }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }

    public ResourceLocation getId() { return key.location(); }
}
