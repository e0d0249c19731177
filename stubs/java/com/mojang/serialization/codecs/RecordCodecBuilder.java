// Stand-in for Mojang's DataFixerUpper: one field of a record codec, plus the group(...).apply(...) builder.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter; // kept for fidelity; nothing encodes
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    /** Used by {@link MapCodec#forGetter}. */
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends MapCodec<O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    /** Wraps a per-object decoding function as a MapCodec. */
    private static <O> MapCodec<O> mapCodecOf(Function<JsonObject, DataResult<O>> decoder) {
        return new MapCodec<>() {
            @Override
            public DataResult<O> decode(JsonObject obj) {
                return decoder.apply(obj);
            }
        };
    }

    public static final class Instance<O> {
        private Instance() {
        }

        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(f1);
        }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                                                    RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }

        public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                                                            RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
            return new P4<>(f1, f2, f3, f4);
        }
    }

    // Products: each decodes its fields in order (first error wins), then calls the constructor.

    public static final class P1<O, F1> {
        private final RecordCodecBuilder<O, F1> f1;

        private P1(RecordCodecBuilder<O, F1> f1) {
            this.f1 = f1;
        }

        public MapCodec<O> apply(Instance<O> instance, Function<F1, O> ctor) {
            return mapCodecOf(obj -> f1.codec.decode(obj).map(ctor));
        }
    }

    public static final class P2<O, F1, F2> {
        private final RecordCodecBuilder<O, F1> f1;
        private final RecordCodecBuilder<O, F2> f2;

        private P2(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            this.f1 = f1;
            this.f2 = f2;
        }

        public MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> ctor) {
            return mapCodecOf(obj -> f1.codec.decode(obj).flatMap(a ->
                    f2.codec.decode(obj).map(b -> ctor.apply(a, b))));
        }
    }

    public static final class P3<O, F1, F2, F3> {
        private final RecordCodecBuilder<O, F1> f1;
        private final RecordCodecBuilder<O, F2> f2;
        private final RecordCodecBuilder<O, F3> f3;

        private P3(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            this.f1 = f1;
            this.f2 = f2;
            this.f3 = f3;
        }

        public MapCodec<O> apply(Instance<O> instance, Function3<F1, F2, F3, O> ctor) {
            return mapCodecOf(obj -> f1.codec.decode(obj).flatMap(a ->
                    f2.codec.decode(obj).flatMap(b ->
                            f3.codec.decode(obj).map(c -> ctor.apply(a, b, c)))));
        }
    }

    public static final class P4<O, F1, F2, F3, F4> {
        private final RecordCodecBuilder<O, F1> f1;
        private final RecordCodecBuilder<O, F2> f2;
        private final RecordCodecBuilder<O, F3> f3;
        private final RecordCodecBuilder<O, F4> f4;

        private P4(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3,
                   RecordCodecBuilder<O, F4> f4) {
            this.f1 = f1;
            this.f2 = f2;
            this.f3 = f3;
            this.f4 = f4;
        }

        public MapCodec<O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> ctor) {
            return mapCodecOf(obj -> f1.codec.decode(obj).flatMap(a ->
                    f2.codec.decode(obj).flatMap(b ->
                            f3.codec.decode(obj).flatMap(c ->
                                    f4.codec.decode(obj).map(d -> ctor.apply(a, b, c, d))))));
        }
    }
}
