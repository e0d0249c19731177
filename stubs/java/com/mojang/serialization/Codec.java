// Stand-in for Mojang's DataFixerUpper: a decoder from Gson JSON (nothing here encodes).
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.Function;

@FunctionalInterface
public interface Codec<A> {
    /** The stand-in's single abstract method: decode a JSON tree. */
    DataResult<A> decode(JsonElement json);

    Codec<Integer> INT = json -> number(json).map(Number::intValue);
    Codec<String> STRING = json -> json != null && json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
            ? DataResult.success(json.getAsString())
            : DataResult.error(() -> "Not a string: " + json);

    private static DataResult<Number> number(JsonElement json) {
        if (json != null && json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
            return DataResult.success(json.getAsNumber());
        }
        return DataResult.error(() -> "Not a number: " + json);
    }

    /**
     * The ops argument is ignored and the input is cast straight to a Gson tree, so only JSON
     * input works here, whereas DataFixerUpper's parse reads the input through the given ops.
     */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode((JsonElement) input); }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public DataResult<A> decode(JsonObject obj) {
                JsonElement value = obj.get(name);
                return value == null ? DataResult.error(() -> "No key " + name + " in " + obj) : self.decode(value);
            }
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public DataResult<A> decode(JsonObject obj) {
                JsonElement value = obj.get(name);
                return value == null || value.isJsonNull() ? DataResult.success(defaultValue) : self.decode(value);
            }
        };
    }

    default Codec<List<A>> listOf() {
        return json -> {
            if (json == null || !json.isJsonArray()) {
                return DataResult.error(() -> "Not a json array: " + json);
            }
            JsonArray array = json.getAsJsonArray();
            List<A> out = new ArrayList<>(array.size());
            for (int i = 0; i < array.size(); i++) {
                DataResult<A> element = decode(array.get(i));
                if (element.isError()) {
                    int index = i;
                    String message = element.errorMessage().orElse("");
                    return DataResult.error(() -> "List element " + index + ": " + message);
                }
                out.add(element.getOrThrow());
            }
            return DataResult.success(Collections.unmodifiableList(out));
        };
    }

    /**
     * The from function is never used, since this codec cannot encode, whereas in DataFixerUpper
     * it maps values back for encoding.
     */
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
                                      Function<? super S, ? extends A> from) {
        return json -> decode(json).flatMap(a -> to.apply(a).map(s -> s));
    }

    /** Reads {@code typeKey} with this codec, then decodes the same object with the map codec chosen by it. */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        // The type function is ignored here, whereas DataFixerUpper uses it when encoding.
        MapCodec<A> key = fieldOf(typeKey);
        return json -> {
            if (json == null || !json.isJsonObject()) {
                return DataResult.error(() -> "Not a JSON object: " + json);
            }
            JsonObject obj = json.getAsJsonObject();
            return key.decode(obj).<E>flatMap(t -> codec.apply(t).decode(obj).<E>map(e -> e));
        };
    }
}
