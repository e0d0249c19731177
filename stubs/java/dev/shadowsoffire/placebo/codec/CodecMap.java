// Stand-in for Placebo: a codec that picks a registered codec by the JSON object's "type".
package dev.shadowsoffire.placebo.codec;

import com.google.gson.JsonElement;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class CodecMap<V> implements Codec<V> {
    private final String name;
    private final Map<ResourceLocation, Codec<? extends V>> codecs = new HashMap<>();

    public CodecMap(String name) { this.name = name; }

    public void register(ResourceLocation key, Codec<? extends V> codec) {
        if (codecs.putIfAbsent(key, codec) != null) {
            throw new UnsupportedOperationException("Attempted to register a " + name + " codec with key " + key + " but one already exists!");
        }
    }

    @Override
    public DataResult<V> decode(JsonElement json) {
        if (!json.isJsonObject() || !json.getAsJsonObject().has("type")) {
            return DataResult.error(() -> name + " needs a type: " + json);
        }
        ResourceLocation key = ResourceLocation.tryParse(json.getAsJsonObject().get("type").getAsString());
        Codec<? extends V> codec = codecs.get(key);
        if (codec == null) {
            return DataResult.error(() -> "Unknown " + name + " type " + key);
        }
        return codec.decode(json).map(value -> (V) value);
    }
}
