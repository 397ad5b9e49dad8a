// Stand-in: Firebase Analytics' set-user-property task under the obfuscated name v6.p1_2 (client, origin, name, value, flag).
package v6;

public final class p1_2 implements Runnable {
    private final a2_2 client;
    private final String name;
    private final Object value;

    public p1_2(a2_2 client, String origin, String name, Object value, boolean flag) {
        this.client = client;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        client.userProperties.put(name, value);
    }
}
