// Stand-in for the game's launcher: Mixin's global property store, a plain map.
package net.neoforged.fml.loading.mixin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.spongepowered.asm.service.*;

public class StandInGlobalProperties implements IGlobalPropertyService {

    private record Key(String name) implements IPropertyKey {
    }

    private final Map<IPropertyKey, Object> properties = new ConcurrentHashMap<>();

    @Override
    public IPropertyKey resolveKey(String name) { return new Key(name); }

    @Override
    public void setProperty(IPropertyKey key, Object value) { if (value == null) properties.remove(key); else properties.put(key, value); }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }

    @Override
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = properties.getOrDefault(key, defaultValue);
        return value != null ? value.toString() : null;
    }
}
