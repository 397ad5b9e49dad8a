// Stand-in: ZXing DataMatrixWriter under the obfuscated name n4.c_2; hands on to com.google.zxing.datamatrix.DataMatrixWriter.
package n4;

import sa.WriterEncoder;

public final class c_2 extends WriterEncoder {
    public c_2() {
        super(new com.google.zxing.datamatrix.DataMatrixWriter());
    }
}
