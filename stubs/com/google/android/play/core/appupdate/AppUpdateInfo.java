// Stand-in: Play Core AppUpdateInfo, the update state the AppUpdateManager stand-in was given.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    /** UPDATE_NOT_AVAILABLE (1), install status UNKNOWN (0). */
    public static final AppUpdateInfo NONE = new AppUpdateInfo(1, 0, null, 0);

    final int availability;
    final int installStatus;
    final Integer stalenessDays;
    final int allowedTypes;

    /** allowedTypes: bit 0 FLEXIBLE, bit 1 IMMEDIATE. */
    public AppUpdateInfo(int availability, int installStatus, Integer stalenessDays, int allowedTypes) {
        this.availability = availability;
        this.installStatus = installStatus;
        this.stalenessDays = stalenessDays;
        this.allowedTypes = allowedTypes;
    }

    public int updateAvailability() {
        return availability;
    }

    public int installStatus() {
        return installStatus;
    }

    public Integer clientVersionStalenessDays() {
        return stalenessDays;
    }

    public boolean isUpdateTypeAllowed(int type) {
        return (allowedTypes & (1 << type)) != 0;
    }
}
