// Stand-in: Twitter Kit's Twitter singleton under the obfuscated name bm.f_2 (b = getInstance, d = activity lifecycle manager);
// it is never initialised with an Application here, so the manager has none.
package bm;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();
    public final dm.b_2 d = new dm.b_2();

    public static f_2 b() {
        return INSTANCE;
    }
}
