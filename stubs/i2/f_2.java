// Stand-in: WorkManager ExistingWorkPolicy under the obfuscated name i2.f_2; j2.f_2 hands it on as androidx.work.ExistingWorkPolicy of the same name.
package i2;

public enum f_2 { REPLACE, KEEP }
