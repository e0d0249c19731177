// Stand-in for Mojang's DataFixerUpper: one field of a record codec, plus the group(...).apply(...) builder.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.*;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;

    private RecordCodecBuilder(MapCodec<F> codec) { this.codec = codec; }

    /** Used by {@link MapCodec#forGetter}; the getter is not kept, since nothing encodes. */
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(codec); }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends MapCodec<O>> builder) { return mapCodec(builder).codec(); }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    private static <O> MapCodec<O> mapCodecOf(Function<JsonObject, DataResult<O>> decoder) {
        return new MapCodec<>() {
            @Override
            public DataResult<O> decode(JsonObject obj) { return decoder.apply(obj); }
        };
    }

    public static final class Instance<O> {
        private Instance() {
        }

        /**
         * Only groups of one, two and four fields exist in this stub, whereas DataFixerUpper's
         * Instance offers a group overload for each count of fields up to sixteen.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) { return new P2<>(f1, f2); }

        public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                                                            RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
            return new P4<>(f1, f2, f3, f4);
        }
    }

    // Products: each decodes its fields in order (first error wins), then calls the constructor.

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        /**
         * The instance argument is not read in this stub.
         */
        public MapCodec<O> apply(Instance<O> instance, Function<F1, O> ctor) { return mapCodecOf(obj -> f1.codec.decode(obj).map(ctor)); }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> ctor) {
            return mapCodecOf(obj -> f1.codec.decode(obj).flatMap(a -> f2.codec.decode(obj).map(b -> ctor.apply(a, b))));
        }
    }

    public record P4<O, F1, F2, F3, F4>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                                        RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
        public MapCodec<O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> ctor) {
            return mapCodecOf(obj -> f1.codec.decode(obj).flatMap(a ->
                    f2.codec.decode(obj).flatMap(b ->
                            f3.codec.decode(obj).flatMap(c ->
                                    f4.codec.decode(obj).map(d -> ctor.apply(a, b, c, d))))));
        }
    }
}
