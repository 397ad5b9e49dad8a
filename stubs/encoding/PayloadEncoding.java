// Stand-in: Google datatransport's Encoding under the renamed name encoding.PayloadEncoding.
package encoding;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
