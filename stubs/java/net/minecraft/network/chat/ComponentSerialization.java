// Stand-in for Minecraft: the component codec, reading a plain string or a {"text"} / {"translate"} object.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.mojang.serialization.*;

public final class ComponentSerialization {
    /**
     * Unlike Minecraft's component codec, this one drops styles, "extra" and "with" arguments and
     * rejects arrays.
     */
    public static final Codec<Component> CODEC = json -> {
        if (json.isJsonPrimitive()) {
            return DataResult.success(Component.literal(json.getAsString()));
        }
        if (json.isJsonObject()) {
            JsonObject obj = json.getAsJsonObject();
            if (obj.has("translate")) {
                return DataResult.success(Component.translatable(obj.get("translate").getAsString()));
            }
            if (obj.has("text")) {
                return DataResult.success(Component.literal(obj.get("text").getAsString()));
            }
        }
        return DataResult.error(() -> "Not a text component: " + json);
    };

    private ComponentSerialization() {
    }
}
