// Stand-in: Play Core's internal provider wrapper under the renamed name app.service.SwitchingProvider; hands on to its source.
package app.service;

public final class SwitchingProvider implements r8.t_2 {
    public final r8.t_2 source;

    public SwitchingProvider(r8.t_2 source, int kind) {
        this.source = source;
    }

    @Override
    public Object zza() {
        return source.zza();
    }
}
