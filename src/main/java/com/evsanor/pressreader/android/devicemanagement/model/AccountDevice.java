package com.evsanor.pressreader.android.devicemanagement.model;

import java.io.Serializable;

/** A device registered on the account, as the server lists it; times are Unix seconds. */
public final class AccountDevice implements Serializable {
    public final String activationNumber;
    public final String clientNumber;
    public final String clientName;
    public final int lastActiveAt;
    public final int createdAt;

    public AccountDevice(String activationNumber, String clientNumber, String clientName, int lastActiveAt, int createdAt) {
        this.activationNumber = activationNumber;
        this.clientNumber = clientNumber;
        this.clientName = clientName;
        this.lastActiveAt = lastActiveAt;
        this.createdAt = createdAt;
    }
}
