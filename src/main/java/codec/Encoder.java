package codec;

/** Encoding to bytes; BYTES is the empty result. */
public final class Encoder {
    public static final byte[] BYTES = new byte[0];
}
