// Stand-in for Minecraft: a seedable random source.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
    private final Random random;

    private RandomSource(Random random) { this.random = random; }

    /**
     * Wraps java.util.Random, unlike Minecraft's own generator implementations.
     */
    public static RandomSource create() { return new RandomSource(new Random()); }

    public void setSeed(long seed) { random.setSeed(seed); }

    public int nextInt(int bound) { return random.nextInt(bound); }

    public double nextDouble() { return random.nextDouble(); }
}
