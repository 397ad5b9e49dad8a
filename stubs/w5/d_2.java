// Stand-in: Google Analytics' HitBuilders.ScreenViewBuilder under the obfuscated name w5.d_2.
package w5;

public final class d_2 extends HitBuilder {
    public d_2() {
        super("screenview");
    }
}
