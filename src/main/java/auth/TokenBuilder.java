/*
 * Builds an encrypted, URL-safe token carrying an operation name, the current service's id and
 * user id, and a UTC timestamp. buildToken reads the current service from the ServiceHolder on
 * each call and joins the fields with commas. It then encrypts the UTF-8 bytes with AES in CBC
 * mode with PKCS5 padding, using the class's static key and IV, and Base64-encodes the ciphertext.
 * Operation fixes which names can lead the payload.
 */
package auth;

import android.util.Base64;

import com.evsanor.pressreader.android.core.Service;

import app.account.ServiceHolder;

import charsets.Encodings;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;

public final class TokenBuilder {
    public static final byte[] KEY_BYTES;
    public static final byte[] IV_BYTES;
    public final ServiceHolder serviceManager;

    static {
        // AES accepts only 16, 24 or 32 byte keys. SecretKeySpec does not check the length, so a
        // wrong one fails only at cipher.init with InvalidKeyException.
        byte[] stringToByteArrayWithUtf8Encoding = "REPLACE_WITH_32_BYTE_SECRET_KEY!".getBytes(Encodings.UTF8);
        Intrinsics.checkNotNullExpressionValue(stringToByteArrayWithUtf8Encoding, "this as java.lang.String).getBytes(charset)");
        KEY_BYTES = stringToByteArrayWithUtf8Encoding;
        // CBC needs an IV of one AES block, 16 bytes; any other length makes cipher.init throw
        // InvalidAlgorithmParameterException.
        IV_BYTES = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public TokenBuilder(ServiceHolder serviceManager) {
        Intrinsics.checkNotNullParameter(serviceManager, "serviceManager");
        this.serviceManager = serviceManager;
    }

    /**
     * Encrypts "operation,serviceId,userId,timestamp" with AES/CBC and returns it as URL-safe Base64.
     */
    public final String buildToken(Operation operation) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(operation, "operation");
        Service service = serviceManager.getCurrentService();
        // With no current service, both ids appear as the text "null", giving "BUY,null,null,"
        // followed by the timestamp.
        Long serviceId = service != null ? Long.valueOf(service.id) : null;
        String userId = service != null ? service.userId : null;
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe. Z is a literal in the pattern, so only the UTC zone set next makes it
        // accurate.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timestamp = format.format(new Date());
        // Example: BUY with service 42 and user u1 gives "BUY,42,u1," followed by the timestamp.
        String payload = operation.getValue() + "," + serviceId + "," + userId + "," + timestamp;
        byte[] key = KEY_BYTES;
        Charset charset = Encodings.UTF8;
        byte[] input = payload.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(input, "this as java.lang.String).getBytes(charset)");
        byte[] iv = IV_BYTES;
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, keySpec, ivSpec);
        // PKCS5 padding always adds 1 to 16 bytes up to the next 16-byte block: a 40-byte payload
        // gives 48 bytes of ciphertext, and a 48-byte payload gives 64.
        byte[] output = cipher.doFinal(input);
        Intrinsics.checkNotNullExpressionValue(output, "cipher.doFinal(input)");
        // 11 is URL_SAFE (8) | NO_WRAP (2) | NO_PADDING (1), so the token has no '+', '/', '=' or
        // line breaks. 48 bytes encode to 64 characters.
        byte[] encoded = Base64.encode(output, 11);
        Intrinsics.checkNotNullExpressionValue(encoded, "encode(output, Base64.UR\u2026RAP or Base64.NO_PADDING)");
        return new String(encoded, charset);
    }

    /**
     * Each constant's value is the text that starts the payload.
     */
    public enum Operation {
        BUY("BUY"),
        WEBVIEW("WEBVIEW");

        private final String value;

        Operation(final String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
