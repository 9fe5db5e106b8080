// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;

public record DataResult<R>(R value, String error) {
    public Optional<R> result() {
        return Optional.ofNullable(value);
    }

    /**
     * allowPartial is ignored; this stub keeps no partial results.
     */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (error != null) {
            onError.accept(error);
            throw new IllegalStateException(error);
        }
        return value;
    }
}
