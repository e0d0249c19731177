// Stand-in for Minecraft: a map-backed NBT compound.
package net.minecraft.nbt;

import java.util.*;

/**
 * Only string, boolean and UUID values can be stored here, unlike a real NBT compound.
 */
public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void putString(String key, String value) { values.put(key, value); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public void putBoolean(String key, boolean value) { values.put(key, value); }

    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }

    public void putUUID(String key, UUID value) { values.put(key, value); }

    public UUID getUUID(String key) { return (UUID) values.get(key); }

    public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }

    public boolean contains(String key) { return values.containsKey(key); }

    public void remove(String key) { values.remove(key); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }
}
