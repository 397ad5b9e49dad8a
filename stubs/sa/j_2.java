// Stand-in: ZXing EAN13Writer under the obfuscated name sa.j_2; hands on to com.google.zxing.oned.EAN13Writer.
package sa;

public final class j_2 extends WriterEncoder {
    public j_2() {
        super(new com.google.zxing.oned.EAN13Writer());
    }
}
