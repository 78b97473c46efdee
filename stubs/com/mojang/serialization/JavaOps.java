// Stand-in for DataFixerUpper (not served here): plain Java maps, lists, strings and numbers.
package com.mojang.serialization;

public final class JavaOps implements DynamicOps<Object> {
    public static final JavaOps INSTANCE = new JavaOps();
}
