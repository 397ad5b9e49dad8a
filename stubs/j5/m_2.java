// Stand-in: Google datatransport's TransportContext under the obfuscated name j5.m_2 (d = getPriority, e = withPriority).
package j5;

public final class m_2 {
    public final String backendName;
    private final g5.d_2 priority;

    public m_2(String backendName, g5.d_2 priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public g5.d_2 d() {
        return priority;
    }

    public m_2 e(g5.d_2 priority) {
        return new m_2(backendName, priority);
    }
}
