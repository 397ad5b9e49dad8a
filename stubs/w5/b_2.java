// Stand-in: Google Analytics' HitBuilders.EventBuilder under the obfuscated name w5.b_2.
package w5;

public final class b_2 extends HitBuilder {
    public b_2() {
        super("event");
    }
}
