// Stand-in: ZXing Code39Writer under the obfuscated name sa.f_2; hands on to com.google.zxing.oned.Code39Writer.
package sa;

public final class f_2 extends WriterEncoder {
    public f_2() {
        super(new com.google.zxing.oned.Code39Writer());
    }
}
