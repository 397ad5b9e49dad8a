// Stand-in: ZXing ITFWriter under the obfuscated name sa.l_2; hands on to com.google.zxing.oned.ITFWriter.
package sa;

public final class l_2 extends WriterEncoder {
    public l_2() {
        super(new com.google.zxing.oned.ITFWriter());
    }
}
