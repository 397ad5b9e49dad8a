/*
 * Holds the tracking settings that the SAX listeners in this package fill in and that the
 * repository caches as JSON, with value equality over all five fields.
 */
package app.welrizo;

import android.support.v4.media.b_2;

import androidx.activity.result.c_2;

import kotlin.jvm.internal.Intrinsics;

public final class WelriZoConfig {
    /**
     * Wall-clock millis at creation; WelriZoConfigRepository compares it with its maxAge to decide
     * whether to refetch.
     */
    public long loadedAt;

    public boolean downloadTrackEnable;

    public boolean readTrackEnable;

    /**
     * Milliseconds, since IntervalTextListener converts minutes on parse.
     */
    public int readTrackThreshold;

    /**
     * Defaults to empty; MultiStepFunction case 0 adds "?" or "&" before parameters, depending on
     * whether it already has a query.
     */
    public String trackingUrl;

    public WelriZoConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        this.trackingUrl = "";
        this.downloadTrackEnable = false;
        this.readTrackEnable = false;
        this.readTrackThreshold = 0;
        this.loadedAt = currentTimeMillis;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelriZoConfig)) {
            return false;
        }
        WelriZoConfig welriZoConfig = (WelriZoConfig) obj;
        if (!Intrinsics.areEqual(this.trackingUrl, welriZoConfig.trackingUrl)) {
            return false;
        }
        if (!(this.downloadTrackEnable == welriZoConfig.downloadTrackEnable)) {
            return false;
        }
        if (!(this.readTrackEnable == welriZoConfig.readTrackEnable)) {
            return false;
        }
        if (!(this.readTrackThreshold == welriZoConfig.readTrackThreshold)) {
            return false;
        }
        // loadedAt takes part, so two configs with identical settings loaded at different moments
        // are not equal.
        return this.loadedAt == welriZoConfig.loadedAt;
    }

    public int hashCode() {
        int hashCode = this.trackingUrl.hashCode() * 31;
        boolean z = this.downloadTrackEnable;
        boolean z2 = true;
        if (z) {
            z = true;
        }
        // Each flag adds 1 when true and 0 when false before the next multiplication by 31.
        int i2 = (hashCode + (z ? 1 : 0)) * 31;
        boolean z3 = this.readTrackEnable;
        if (!z3) {
            z2 = z3;
        }
        // loadedAt is folded in last, so the hash covers the same fields equals compares.
        return Long.hashCode(this.loadedAt) + c_2.a(this.readTrackThreshold, (i2 + (z2 ? 1 : 0)) * 31, 31);
    }

    public String toString() {
        StringBuilder h = b_2.h("WelriZoConfig(trackingUrl=");
        h.append(this.trackingUrl);
        h.append(", downloadTrackEnable=");
        h.append(this.downloadTrackEnable);
        h.append(", readTrackEnable=");
        h.append(this.readTrackEnable);
        h.append(", readTrackThreshold=");
        h.append(this.readTrackThreshold);
        h.append(", loadedAt=");
        h.append(this.loadedAt);
        h.append(')');
        return h.toString();
    }
}
