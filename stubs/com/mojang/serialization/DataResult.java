// Stand-in for DataFixerUpper.
package com.mojang.serialization;

public record DataResult<R>(R value) {
	public R getOrThrow() { return value; }
}
