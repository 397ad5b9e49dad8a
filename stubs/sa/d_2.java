// Stand-in: ZXing Code128Writer under the obfuscated name sa.d_2; hands on to com.google.zxing.oned.Code128Writer.
package sa;

public final class d_2 extends WriterEncoder {
    public d_2() {
        super(new com.google.zxing.oned.Code128Writer());
    }
}
