package com.evsanor.pressreader.android.core.net.exception;

import android.os.Bundle;

/** The account has reached its device limit; deviceData lists the devices in use. */
public class DeviceLimitException extends ResponseException {
    public final Bundle deviceData;

    public DeviceLimitException(int statusCode, String message, Bundle deviceData) {
        super(statusCode, message);
        this.deviceData = deviceData;
    }
}
