// Stand-in: Play Core's internal store provider under the obfuscated name n1.e_2; builds the store on the context's provider.
package n1;

public final class e_2 implements r8.t_2 {
    public final r8.t_2 context;

    public e_2(r8.t_2 context, r8.t_2 disposables) {
        this.context = context;
    }

    @Override
    public Object zza() {
        return new app.service.ServiceStore((android.content.Context) context.zza());
    }
}
