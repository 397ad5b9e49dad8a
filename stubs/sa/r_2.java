// Stand-in: ZXing UPCEWriter under the obfuscated name sa.r_2; hands on to com.google.zxing.oned.UPCEWriter.
package sa;

public final class r_2 extends WriterEncoder {
    public r_2() {
        super(new com.google.zxing.oned.UPCEWriter());
    }
}
