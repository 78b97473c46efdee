// Stand-in for DataFixerUpper (not served here): the result of encoding or decoding.
package com.mojang.serialization;

public record DataResult<R>(R value) {
    public R getOrThrow() {
        return value;
    }
}
