package feed;

/** The last non-empty token read from a feed; DEFAULT_BYTES is the empty token's bytes. */
public final class TokenHolder {
    public static final byte[] DEFAULT_BYTES = new byte[0];
    public String token;
}
