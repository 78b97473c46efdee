// Stand-in for DataFixerUpper.
package com.mojang.serialization;

public final class JavaOps implements DynamicOps<Object> {
	public static final JavaOps INSTANCE = new JavaOps();
}
