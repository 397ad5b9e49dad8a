// Stand-in: ZXing AztecWriter under the obfuscated name m4.d_2; hands on to com.google.zxing.aztec.AztecWriter.
package m4;

import sa.WriterEncoder;

public final class d_2 extends WriterEncoder {
    public d_2() {
        super(new com.google.zxing.aztec.AztecWriter());
    }
}
