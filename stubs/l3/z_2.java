// Stand-in: Google Play Billing's fixed BillingResults under the obfuscated name l3.z_2 (e = developer error, j = service disconnected).
package l3;

public final class z_2 {
    public static final f_2 e = new f_2(5, "Invalid product type.");
    public static final f_2 j = new f_2(-1, "Service connection is disconnected.");
    public static final f_2 ok = new f_2(0, "");
    public static final f_2 timeout = new f_2(-3, "Timeout communicating with service.");
}
