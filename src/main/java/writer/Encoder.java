package writer;

import com.google.zxing.WriterException;

import java.util.Map;

/**
 * Encodes contents in the given barcode format, with optional hints.
 */
public interface Encoder {

  pa.b_2 encode(String contents, BarcodeFormat format, Map hints) throws WriterException;
}
