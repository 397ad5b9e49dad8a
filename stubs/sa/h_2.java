// Stand-in: ZXing Code93Writer under the obfuscated name sa.h_2; hands on to com.google.zxing.oned.Code93Writer.
package sa;

public final class h_2 extends WriterEncoder {
    public h_2() {
        super(new com.google.zxing.oned.Code93Writer());
    }
}
