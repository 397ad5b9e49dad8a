package device;

import android.content.Context;

/** The issues kept on this device and where they are stored. */
public final class DeviceInfo {
    public final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }
}
