package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;

import com.evsanor.chinapress.android.R;

import java.util.UUID;

/**
 * What the app tells the backend about itself and the device: version, addresses, client
 * credentials and device ids. generatedId is made once and kept in the preferences.
 */
public class AppConfig {
    public final String versionName;
    public final int versionCode;
    public final String path;
    public final String baseUrl;
    public final String testBaseUrl;
    public final String clientId;
    public final String clientSecret;
    public final String key;
    public final String flavor;
    public final String sku;
    public final String deviceUsername = Build.MODEL;
    public final String carrierId;
    public final String vendorId;
    /** No advertising id service runs here, so it stays empty. */
    public final String advertisingId = "";
    public final String generatedId;
    /** The last value a background lookup delivered for this configuration. */
    public String value;
    /** A tablet layout (smallest width 600dp or more). */
    public final boolean isTablet;

    public AppConfig(Context context) {
        isTablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = new PackageInfo();
        }
        versionName = info.versionName != null ? info.versionName : "";
        versionCode = info.versionCode;
        path = context.getPackageName();
        baseUrl = testBaseUrl = context.getString(R.string.base_url);
        clientId = context.getString(R.string.client_id);
        clientSecret = context.getString(R.string.client_secret);
        key = context.getString(R.string.api_key);
        flavor = context.getString(R.string.build_flavor);
        sku = context.getString(R.string.store_sku);
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrier = phone != null ? phone.getNetworkOperatorName() : null;
        carrierId = carrier != null ? carrier : "";
        String androidId = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
        vendorId = androidId != null ? androidId : "";
        SharedPreferences prefs = context.getSharedPreferences(AppConfiguration.appName, Context.MODE_PRIVATE);
        String id = prefs.getString("generated_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("generated_id", id).apply();
        }
        generatedId = id;
    }

    public int buildNumber() {
        return versionCode;
    }

    /** The app's client number at the backend: its build number. */
    public int getClientNumber() {
        return versionCode;
    }
}
