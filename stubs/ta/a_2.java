// Stand-in: ZXing PDF417Writer under the obfuscated name ta.a_2; hands on to com.google.zxing.pdf417.PDF417Writer.
package ta;

import sa.WriterEncoder;

public final class a_2 extends WriterEncoder {
    public a_2() {
        super(new com.google.zxing.pdf417.PDF417Writer());
    }
}
