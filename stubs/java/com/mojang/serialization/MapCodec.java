// Stand-in for Mojang's DataFixerUpper: a decoder for the members of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract DataResult<A> decode(JsonObject obj);

    public Codec<A> codec() {
        return json -> json != null && json.isJsonObject()
                ? decode(json.getAsJsonObject())
                : DataResult.error(() -> "Not a JSON object: " + json);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
}
