// Stand-in: Google Play Billing's BillingResult under the obfuscated name l3.f_2 (a = response code, b = debug message).
package l3;

public final class f_2 {
    public final int a;
    public final String b;

    public f_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
