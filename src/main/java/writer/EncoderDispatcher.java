/*
 * Chooses a barcode writer for the requested format and delegates to it, passing the caller's
 * contents, format and hints. Width and height are always passed as 0. A new writer instance is
 * created on every call, so the dispatcher holds no state. Formats without a listed writer throw
 * IllegalArgumentException before any encoding starts.
 */
package writer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.util.Map;

import sa.f_2;
import sa.h_2;
import sa.j_2;
import sa.k_2;
import sa.l_2;
import sa.n_2;
import sa.r_2;

public final class EncoderDispatcher implements Encoder {

  @Override
  public final com.google.zxing.common.BitMatrix encode(String contents, BarcodeFormat format, Map hints) throws WriterException {
    com.google.zxing.Writer encoder;
    // Thirteen formats are mapped; any other value of the format enum reaches the default branch.
    switch (format) {
      case EAN_8: encoder = new k_2(); break;
      case UPC_E: encoder = new r_2(); break;
      case EAN_13: encoder = new j_2(); break;
      case UPC_A: encoder = new n_2(); break;
      case QR_CODE: encoder = new va.a_2(); break;
      case CODE_39: encoder = new f_2(); break;
      case CODE_93: encoder = new h_2(); break;
      case CODE_128: encoder = new sa.d_2(); break;
      case ITF: encoder = new l_2(); break;
      case PDF_417: encoder = new ta.a_2(); break;
      case CODABAR: encoder = new sa.b_2(); break;
      case DATA_MATRIX: encoder = new n4.c_2(); break;
      case AZTEC: encoder = new m4.d_2(); break;

      default: throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // Width and height are fixed at 0, so the chosen writer alone decides the output size.
    return encoder.encode(contents, format, 0, 0, hints);
  }
}
