// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.function.Function;

public record Codec<A>(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
    /**
     * Ignores ops; DataFixerUpper's codecs read the input through ops.
     */
    public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        try {
            return new DataResult<>(decoder.apply((JsonElement) input), null);
        } catch (RuntimeException e) {
            return new DataResult<>(null, e.toString());
        }
    }

    public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return new DataResult<>((T) encoder.apply(input), null);
    }
}
