// Stand-in: Braze SDK's trigger order under the obfuscated name bo.app.j6_2 (a = compare, higher priority first).
package bo.app;

public final class j6_2 {
    public static int a(r4_2 first, r4_2 second) {
        return Integer.compare(second.a(), first.a());
    }
}
