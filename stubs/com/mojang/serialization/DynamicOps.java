// Stand-in for DataFixerUpper (not served here): the format a codec writes to.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
