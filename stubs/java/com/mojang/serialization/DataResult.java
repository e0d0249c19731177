// Stand-in for Mojang's DataFixerUpper: either a decoded value or a lazily built error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

public final class DataResult<R> {
    private final R value;
    private final Supplier<String> message; // null on success

    private DataResult(R value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message == null ? () -> "Unknown error" : message);
    }

    public boolean isError() { return message != null; }

    public R getOrThrow() {
        if (isError()) {
            throw new IllegalStateException(message.get());
        }
        return value;
    }

    /** Stand-in convenience: the error message, if this is an error. */
    public Optional<String> errorMessage() { return isError() ? Optional.of(message.get()) : Optional.empty(); }

    public <R2> DataResult<R2> map(Function<? super R, ? extends R2> function) { return isError() ? error(message) : success(function.apply(value)); }

    public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> function) {
        return isError() ? error(message) : function.apply(value);
    }
}
