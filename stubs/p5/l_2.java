// Stand-in: Google datatransport's Uploader under the obfuscated name p5.l_2 (c = its event store).
package p5;

public final class l_2 {
    public final q5.v_2 c;

    public l_2(q5.v_2 eventStore) {
        c = eventStore;
    }
}
