// Stand-in: Play Billing's BillingResult under the obfuscated name l3.f_2 (a = response code).
package l3;

public final class f_2 {
    public final int a;

    public f_2(int responseCode) {
        a = responseCode;
    }
}
