// Stand-in for Mojang's DataFixerUpper: marker for a serialized-format "ops" object (decoding only, JSON only).
package com.mojang.serialization;

public interface DynamicOps<T> {
}
