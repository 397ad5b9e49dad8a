// Stand-in: Twitter Kit's session monitor lifecycle callbacks under the obfuscated name dm.f_2 (a = on activity started: verify the session).
package dm;

public final class f_2 {
    private final g_2<?> monitor;

    public f_2(g_2<?> monitor) {
        this.monitor = monitor;
    }

    public void a() {
        monitor.a();
    }
}
