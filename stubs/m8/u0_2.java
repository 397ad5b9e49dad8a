// Stand-in: the 32-bit MurmurHash3 (x86_32) of the Play services internals under the obfuscated name m8.u0_2; m(data, length, seed) as in Guava's Hashing.murmur3_32_fixed(seed).
package m8;

public final class u0_2 {
    public static int m(byte[] data, int length, int seed) {
        int h = seed, i = 0;
        for (; i + 4 <= length; i += 4) {
            h ^= mix(data[i] & 255 | (data[i + 1] & 255) << 8 | (data[i + 2] & 255) << 16 | (data[i + 3] & 255) << 24);
            h = Integer.rotateLeft(h, 13) * 5 - 430675100;
        }
        int k = 0;
        for (int s = 0; i < length; i++, s += 8) k |= (data[i] & 255) << s;
        h ^= mix(k) ^ length;
        h = (h ^ h >>> 16) * -2048144789;
        h = (h ^ h >>> 13) * -1028477387;
        return h ^ h >>> 16;
    }

    private static int mix(int k) {
        return Integer.rotateLeft(k * -862048943, 15) * 461845907;
    }
}
