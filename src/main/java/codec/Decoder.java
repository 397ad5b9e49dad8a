package codec;

import android.util.Base64;

import java.io.InvalidObjectException;

/** Base64 element text to bytes; malformed text is an InvalidObjectException. */
public final class Decoder {
    public static byte[] decode(String text) throws InvalidObjectException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }
}
