/*
 * Defines one operation that turns text into a barcode bit matrix for a format, with optional
 * hints.
 */
package writer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.util.Map;

public interface Encoder {

  com.google.zxing.common.BitMatrix encode(String contents, BarcodeFormat format, Map hints) throws WriterException;
}
