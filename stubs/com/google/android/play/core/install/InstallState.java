// Stand-in: Play Core InstallState, one step of an update install.
package com.google.android.play.core.install;

public class InstallState {
    final int status;
    final int errorCode;

    public InstallState(int status, int errorCode) {
        this.status = status;
        this.errorCode = errorCode;
    }

    public int installStatus() {
        return status;
    }

    public int installErrorCode() {
        return errorCode;
    }
}
