// Stand-in: Google datatransport's TransportContext under the renamed name transportmodel.Destination; wraps j5.m_2.
package transportmodel;

public final class Destination {
    public final j5.m_2 context;

    public Destination(j5.m_2 context) { this.context = context; }
}
