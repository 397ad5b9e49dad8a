// Stand-in: Play Core's internal Provider under the obfuscated name r8.t_2 (zza = get).
package r8;

public interface t_2 {
    Object zza();
}
