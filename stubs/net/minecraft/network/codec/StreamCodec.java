// Stand-in for Minecraft's StreamCodec. The stand-in host runs client and server in one process
// and sends nothing over a network, so a stream codec here only names its parts.
package net.minecraft.network.codec;

import com.mojang.datafixers.util.Function5;

import java.util.function.Function;

public interface StreamCodec<B, V> {
    static <B, C, T1, T2, T3, T4, T5> StreamCodec<B, C> composite(
            StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
            StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
            StreamCodec<? super B, T3> codec3, Function<C, T3> getter3,
            StreamCodec<? super B, T4> codec4, Function<C, T4> getter4,
            StreamCodec<? super B, T5> codec5, Function<C, T5> getter5,
            Function5<T1, T2, T3, T4, T5, C> factory) {
        return new StreamCodec<>() {
        };
    }
}
