// Stand-in: Play Billing's fixed results under the obfuscated name l3.z_2 (e = DEVELOPER_ERROR, j = SERVICE_DISCONNECTED).
package l3;

public final class z_2 {
    public static final f_2 e = new f_2(5);
    public static final f_2 j = new f_2(-1);
}
