// Stand-in: ZXing UPCAWriter under the obfuscated name sa.n_2; hands on to com.google.zxing.oned.UPCAWriter.
package sa;

public final class n_2 extends WriterEncoder {
    public n_2() {
        super(new com.google.zxing.oned.UPCAWriter());
    }
}
