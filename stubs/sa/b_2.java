// Stand-in: ZXing CodaBarWriter under the obfuscated name sa.b_2; hands on to com.google.zxing.oned.CodaBarWriter.
package sa;

public final class b_2 extends WriterEncoder {
    public b_2() {
        super(new com.google.zxing.oned.CodaBarWriter());
    }
}
