// Stand-in: WorkManager ExistingPeriodicWorkPolicy under the obfuscated name i2.e_2 (same constants as androidx.work.ExistingPeriodicWorkPolicy).
package i2;

public enum e_2 { REPLACE, KEEP }
