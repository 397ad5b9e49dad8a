// Stand-in: Google datatransport's PersistedEvent under the obfuscated name q5.j_2 (a = getEvent, b = getId, c = getTransportContext).
package q5;

public abstract class j_2 {
    public abstract j5.h_2 a();

    public abstract long b();

    public abstract j5.m_2 c();
}
