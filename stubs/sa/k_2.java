// Stand-in: ZXing EAN8Writer under the obfuscated name sa.k_2; hands on to com.google.zxing.oned.EAN8Writer.
package sa;

public final class k_2 extends WriterEncoder {
    public k_2() {
        super(new com.google.zxing.oned.EAN8Writer());
    }
}
