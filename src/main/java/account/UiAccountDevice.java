/*
 * Value object with final fields describing one device linked to an account: activation and client
 * numbers, client name, an optional last-active time and whether it is the device in use.
 * Equality, hashing and the text form all use the same five fields, so two instances with equal
 * values behave as one in sets and as map keys.
 */
package account;

import android.support.v4.media.b_2;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class UiAccountDevice {

    public final String activationNumber;

    public final String clientNumber;

    public final String clientName;

    /**
     * May be null. hashCode counts it as 0, and equals compares it null-safely through
     * Intrinsics.areEqual.
     */
    public final Date lastActiveAt;
    public final boolean isCurrentDevice;

    /**
     * Rejects null for the three strings; lastActiveAt is the only reference field that may be
     * null.
     */
    public UiAccountDevice(String activationNumber, String clientNumber, String clientName, Date lastActiveAt, boolean isCurrentDevice) {
        Intrinsics.checkNotNullParameter(activationNumber, "activationNumber");
        Intrinsics.checkNotNullParameter(clientNumber, "clientNumber");
        Intrinsics.checkNotNullParameter(clientName, "clientName");
        this.activationNumber = activationNumber;
        this.clientNumber = clientNumber;
        this.clientName = clientName;
        this.lastActiveAt = lastActiveAt;
        this.isCurrentDevice = isCurrentDevice;
    }

    @Override
    public final int hashCode() {
        int hash1 = b_2.b(this.clientNumber, this.activationNumber.hashCode() * 31, 31);
        int hash2 = b_2.b(this.clientName, hash1, 31);
        // A null lastActiveAt adds 0. The sum is then multiplied by 31 before the device flag is
        // added.
        int hash = ((this.lastActiveAt == null ? 0 : this.lastActiveAt.hashCode()) + hash2) * 31;
        boolean currentDevice = this.isCurrentDevice;
        // The flag adds 1 when true and 0 when false.
        int i = currentDevice ? 1 : 0;
        if (currentDevice) {
            i = 1;
        }
        return hash + i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = b_2.h("UiAccountDevice(activationNumber=");
        builder.append(this.activationNumber);
        builder.append(", clientNumber=");
        builder.append(this.clientNumber);
        builder.append(", clientName=");
        builder.append(this.clientName);
        builder.append(", lastActiveAt=");
        builder.append(this.lastActiveAt);
        builder.append(", isCurrentDevice=");
        return b_2.g(builder, this.isCurrentDevice, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiAccountDevice)) {
            return false;
        }
        UiAccountDevice uiAccountDevice = (UiAccountDevice) other;
        // Compares field by field in declaration order and stops at the first mismatch.
        return Intrinsics.areEqual(this.activationNumber, uiAccountDevice.activationNumber) && Intrinsics.areEqual(this.clientNumber, uiAccountDevice.clientNumber) && Intrinsics.areEqual(this.clientName, uiAccountDevice.clientName) && Intrinsics.areEqual(this.lastActiveAt, uiAccountDevice.lastActiveAt) && this.isCurrentDevice == uiAccountDevice.isCurrentDevice;
    }
}
