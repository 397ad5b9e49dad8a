// Bridge: the base of the obfuscated ZXing writers (sa.*, ta.a_2, va.a_2, m4.d_2, n4.c_2); a com.google.zxing.Writer that hands on to the real writer.
package sa;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public abstract class WriterEncoder implements Writer {
    private final Writer writer;

    protected WriterEncoder(Writer writer) {
        this.writer = writer;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return writer.encode(contents, format, width, height);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        return writer.encode(contents, format, width, height, hints);
    }
}
