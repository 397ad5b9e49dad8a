package app.mirovik.filter;

/**
 * A Bloom filter of hotspot MAC addresses: hashCount probes into bitCount bits.
 */
public final class MacBloomFilter {
    public final byte[] bits;
    public final long bitCount;
    public final int hashCount;

    public MacBloomFilter(byte[] bits, int hashCount) {
        this.bits = bits;
        this.bitCount = bits.length * 8L;
        this.hashCount = hashCount;
    }

    public static long toUnsigned(int value) {
        return value & 0xffffffffL;
    }
}
