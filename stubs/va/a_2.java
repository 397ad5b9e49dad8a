// Stand-in: ZXing QRCodeWriter under the obfuscated name va.a_2; hands on to com.google.zxing.qrcode.QRCodeWriter.
package va;

import sa.WriterEncoder;

public final class a_2 extends WriterEncoder {
    public a_2() {
        super(new com.google.zxing.qrcode.QRCodeWriter());
    }
}
