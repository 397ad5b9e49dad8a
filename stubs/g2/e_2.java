// Stand-in: Play Core's internal settings provider under the obfuscated name g2.e_2; the settings name the context's package.
package g2;

public final class e_2 implements r8.t_2 {
    public final Object context;

    public e_2(Object context) {
        this.context = context;
    }

    @Override
    public Object zza() {
        return new app.service.ServiceSettings(((android.content.Context) ((r8.t_2) context).zza()).getPackageName());
    }
}
