/*
 * Contract for turning a base URL, a pppUid and a date into an extended rich-media link string.
 * The signature declares java.security and javax.crypto checked exceptions, so every caller must
 * catch or declare them.
 */
package app.support;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Rich media extender interface
 */

public interface RichMediaLinkExtender {
    String extendRichMediaLink(String baseUrl, String pppUid, Date date)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException;
}
