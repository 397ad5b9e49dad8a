// Stand-in: Google datatransport's AutoValue_PersistedEvent under the obfuscated name q5.b_2.
package q5;

/**
 * This lacks AutoValue's null checks, equals, hashCode and toString.
 */
public final class b_2 extends j_2 {
    private final long id;
    private final j5.m_2 context;
    private final j5.h_2 event;

    public b_2(long id, j5.m_2 context, j5.h_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public j5.h_2 a() {
        return event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public j5.m_2 c() {
        return context;
    }
}
