// Stand-in for DataFixerUpper's MapCodec: the type only, as the mod never encodes with it.
package com.mojang.serialization;

public class MapCodec<A> {
}
