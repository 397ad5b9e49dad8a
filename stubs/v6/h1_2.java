// Stand-in: Firebase Analytics' set-user-id task under the obfuscated name v6.h1_2.
package v6;

public final class h1_2 implements Runnable {
    private final a2_2 client;
    private final String userId;

    public h1_2(a2_2 client, String userId, int unused) {
        this.client = client;
        this.userId = userId;
    }

    @Override
    public void run() {
        client.userId = userId;
    }
}
