/*
 * Tracks the hotspot subscription status by sending "get-hotspot-status" requests to the preferred
 * service. Each request carries the connected BSSID and any scanned BSSIDs that pass a Bloom
 * filter. Message 1 on a main-looper handler drives reloads. Reachability callbacks, observe,
 * scheduleReload and the server's call-interval element all queue that message, and the handler
 * acts on it only while statusSubject.r() holds. When the parsed status differs from the stored
 * one, it is published on statusSubject as a (status, changed) pair. Depending on that same r()
 * check, a notification is then shown or cancelled, rate-limited per zone through the "Hotspot"
 * preferences.
 */
package app.mirovik;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;


import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;

import app.account.BooleanFlag;
import app.account.NetworkUtils;
import app.account.NotificationHelper;
import app.account.ScanOrIssueComparator;
import app.account.ServiceReachabilityManager;

import app.cache.ResponseCache;

import app.config.AppConfiguration;
import app.config.RemoteSettings;
import app.config.Settings;

import app.dialog.ActivityClickListener;
import app.dialog.DialogCancelListener;

import app.feed.IssueInfoRequest;
import app.feed.RequestCache;

import app.mirovik.filter.MacBloomFilter;
import app.mirovik.model.MirovikInfo;
import app.mirovik.model.Subscription;

import app.listeners.ClickDispatcher;

import app.login.LoginSubscriber;

import app.service.ScanFilterHolder;

import app.util.DateFormats;

import app.util.PermissionUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ui.handlers.CompletionCallback;
import ui.handlers.IntCallback;

public final class HotspotManager {
    /**
     * HotspotStatusListener sets this from the mirovik-enabled attribute while a status response
     * is parsed. It stays false until the first response, so the constructor's checks of it see
     * false.
     */
    public volatile boolean mirovikEnabled;
    /**
     * Set by refresh, which does nothing while it is true.
     */
    public volatile boolean refreshing;
    /**
     * Server call-interval in milliseconds, written by TextElementDispatcher kind 0. observe also
     * uses it as the window for reusing the last status. It is zero before the first response, so
     * reuse then needs the same millisecond.
     */
    public volatile int callIntervalMillis;
    /**
     * Set when a fetch starts, not when it ends, so observe measures the reuse window from the
     * request start.
     */
    public volatile long lastStatusTime;
    /**
     * Stored by requestLocationPermission and run at most once by runPendingAction.
     */
    public Runnable pendingAction;
    /**
     * SSID at the last fetch; observe compares it with the current SSID to decide whether the
     * stored status still applies.
     */
    public String statusSsid;
    /**
     * Both statuses start as empty Subscriptions, so level reads in observe and the equals check
     * in fetchHotspotStatus never see null.
     */
    public volatile Subscription status = new Subscription();
    public volatile Subscription previousStatus = new Subscription();
    /**
     * Runs on the main looper. what == 1 is the only message it acts on; any other message goes
     * straight to the superclass.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            if (message.what == 1) {
                StringBuilder sb = new StringBuilder();
                sb.append("RELOAD hasObservers: ");
                sb.append(HotspotManager.this.statusSubject.r());
                String logMessage = sb.toString();
                dt.a_2.a_3 logger = dt.a_2.a;
                logger.o("MIROVIK");
                logger.a(logMessage);
                // With r() false the message is only logged and dropped, so no request is made.
                if (HotspotManager.this.statusSubject.r()) {
                    HotspotManager.this.refresh();
                }
            }
            super.handleMessage(message);
        }
    };
    public final Context context;
    public final ServiceReachabilityManager reachabilityManager;
    public final AppConfiguration configuration;
    public final lm.a_2<RemoteSettings> remoteSettings;
    public final Settings settings;
    public final NotificationHelper notificationHelper;
    public final SharedPreferences preferences;
    public String lastNotifiedZone;
    /**
     * Carries (status, changed) pairs to observers. It is also the lock object for observe and
     * disposeIfNoObservers.
     */
    public final wn.b_2<Pair<Subscription, Boolean>> statusSubject;
    /**
     * Holds the reachability subscriptions and refresh observers; disposeIfNoObservers calls d()
     * on it.
     */
    public bn.a_2 disposables;
    /**
     * Null until the mirovik is enabled; while it is null, no <HotSpotMACAddresses> element is
     * sent.
     */
    public ScanFilterHolder scanFilter;

    public HotspotManager(Context context, ServiceReachabilityManager serviceReachabilityManager, AppConfiguration appConfiguration, Settings settings, NotificationHelper notificationHelper, lm.a_2<RemoteSettings> remoteSettings) {
        this.context = context;
        this.reachabilityManager = serviceReachabilityManager;
        this.configuration = appConfiguration;
        this.remoteSettings = remoteSettings;
        this.settings = settings;
        this.notificationHelper = notificationHelper;
        // The "Hotspot" preferences keep HS.NOTIF.<zone> timestamps and HS.NOTIF.LAST, the zone
        // last notified, which shouldShowNotification compares against.
        this.preferences = settings.getPreferences("Hotspot");
        this.lastNotifiedZone = this.preferences.getString("HS.NOTIF.LAST", null);
        this.preferences.getString("HS.WELCOME.LAST", null);
        this.statusSubject = new wn.b_2<>();
        this.disposables = new bn.a_2();
        // With hotspots disabled, the manager schedules nothing and subscribes to nothing.
        if (!isDisabled()) {
            if (this.mirovikEnabled) {
                this.scanFilter = new ScanFilterHolder(8);
            }
            // The remote setting defaults to true, in which case HS.WELCOME.LAST is cleared on
            // every construction.
            if (this.remoteSettings.get().getBoolean("HOTSPOT_WELCOME_POPUP_SHOW_ON_START", true)) {
                this.preferences.edit().remove("HS.WELCOME.LAST").apply();
            }
            // Removing first keeps at most one reload message queued; this one is sent without
            // delay.
            this.handler.removeMessages(1);
            this.handler.sendEmptyMessage(1);
            if (this.mirovikEnabled) {
                isLocationOptedOut();
            }
            // Each reachability event reaches scheduleReload through ReloadCallback.
            this.disposables.b(serviceReachabilityManager.subscribe(new ReloadCallback(this)));
            NetworkUtils.subscribeToConnectivity(new LoginSubscriber(this, 9));
        }
    }

    public final boolean isDisabled() {
        return !this.configuration.hotspot.enabled;
    }

    /**
     * Wraps ServiceCallable kind 0 (the get-mirovik-info request) and runs it on vn.a_2.c. The
     * result passes through ResponseCache.forKey, keyed by service name and the argument; for
     * example, service "main" and "Z1" give "main/get-mirovik-info/Z1".
     */
    public final zm.u_2<MirovikInfo> fetchZoneInfo(Service service, String str) {
        return zm.u_2.r(new ServiceCallable(service, 0)).F(vn.a_2.c).g(ResponseCache.forKey(service.name + "/get-mirovik-info/" + str));
    }

    public final void refresh() {
        // Runs only if no refresh is in flight, hotspots are enabled and a preferred service
        // exists.
        if (!this.refreshing && !isDisabled() && this.reachabilityManager.getPreferredService() != null) {
            // The flag is set before subscribing, so a second call during this one returns at
            // once.
            this.refreshing = true;
            bn.a_2 compositeDisposable = this.disposables;
            IntCallback intCallback = new IntCallback(this, 2);
            zm.b_2 completable = new hn.g_2(intCallback).x(vn.a_2.c);
            zm.b_2 wrappedCompletable = new hn.n_2(completable);
            CompletionCallback completionCallback = new CompletionCallback(this, 2);
            gn.f_2 observer = new gn.f_2(completionCallback);
            wrappedCompletable.a(observer);
            // Adding the observer to disposables lets disposeIfNoObservers reach the running
            // refresh.
            compositeDisposable.b(observer);
        }
    }

    public final void fetchHotspotStatus() {
        boolean changed;
        // The holder starts with the current status. If no account-status element is parsed, it
        // keeps that value, equals succeeds below and nothing is published.
        BooleanFlag booleanFlag = new BooleanFlag<>(this.status);
        Service preferredService = this.reachabilityManager.getPreferredService();
        this.statusSsid = NetworkUtils.getWifiSsid();
        this.lastStatusTime = System.currentTimeMillis();
        StringBuilder requestBody = new StringBuilder();
        // Any failure reading the connection info leaves the BSSID empty, and the request is still
        // sent.
        WifiManager wifiManager = (WifiManager) NetworkUtils.context.getApplicationContext().getSystemService("wifi");
        String bssid;
        try {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                bssid = connectionInfo.getBSSID();
            } else {
                bssid = "";
            }
        } catch (Throwable e) {
            dt.a_2.a(e);
            bssid = "";
        }
        // The body is a plain fragment: <CurrentMACAddress> followed, when any scanned address
        // matches, by <HotSpotMACAddresses>.
        requestBody.append("<CurrentMACAddress>");
        requestBody.append(NetworkUtils.parseMacAddress(bssid));
        requestBody.append("</CurrentMACAddress>");
        if (this.scanFilter != null) {
            StringBuilder hotspotAddresses = new StringBuilder();
            ScanFilterHolder filterHolder = this.scanFilter;
            ArrayList<BigInteger> matchingAddresses = new ArrayList<>(10);
            List<ScanResult> scanResults = null;
            try {
                Context appContext = NetworkUtils.context;
                // Scan results are read only when both location permissions are granted, and they
                // are sorted with ScanOrIssueComparator.BY_SIGNAL.
                if (appContext != null && PermissionUtils.hasPermission(appContext, "android.permission.ACCESS_FINE_LOCATION")
                        && PermissionUtils.hasPermission(appContext, "android.permission.ACCESS_COARSE_LOCATION")) {
                    WifiManager scanManager = (WifiManager) NetworkUtils.context.getApplicationContext().getSystemService("wifi");
                    if (scanManager != null) {
                        List<ScanResult> results = scanManager.getScanResults();
                        if (results != null && !results.isEmpty()) {
                            Collections.sort(results, ScanOrIssueComparator.BY_SIGNAL);
                            scanResults = results;
                        }
                    }
                }
            } catch (Throwable e) {
                dt.a_2.a(e);
            }
            // A missing permission, a null manager, an empty or null result list, or an exception
            // all end with an empty list, so no nearby addresses are sent.
            if (scanResults == null) {
                scanResults = new ArrayList<>();
            }
            for (ScanResult result : scanResults) {
                BigInteger macAddress = NetworkUtils.parseMacAddress(result.BSSID);
                MacBloomFilter filter = (MacBloomFilter) filterHolder.filter;
                // Bloom filter lookup: every hashed bit of the address must be set
                boolean mightContain;
                // A null filter or an unparsable BSSID counts as not contained.
                if (filter != null && macAddress != null) {
                    // The hash input is the decimal string of the address as a BigInteger, encoded
                    // with the platform default charset.
                    byte[] bytes = macAddress.toString().getBytes();
                    long firstHash = MacBloomFilter.toUnsigned(org.apache.commons.codec.digest.MurmurHash2.hash32(bytes, bytes.length, -1756908916));
                    // Double hashing: the second hash is seeded with the first, and probe i uses
                    // (i * second + first), cut to int and read as unsigned.
                    long secondHash = MacBloomFilter.toUnsigned(org.apache.commons.codec.digest.MurmurHash2.hash32(bytes, bytes.length, (int) firstHash));
                    int index = 0;
                    int setBits = 0;
                    int hashCount;
                    while (true) {
                        hashCount = filter.hashCount;
                        if (index >= hashCount) {
                            break;
                        }
                        // bit >> 3 picks the byte and bit % 8 the mask. For example, first 10,
                        // second 3, bitCount 64 and index 2 give bit 16, which is byte 2 with mask
                        // 1.
                        long bit = MacBloomFilter.toUnsigned((int) (index * secondHash + firstHash)) % filter.bitCount;
                        byte bitsByte = filter.bits[(int) (bit >> 3)];
                        if (((byte) (1 << (int) (bit % 8L)) & bitsByte) != 0) {
                            setBits++;
                        }
                        index++;
                    }
                    // All probes must hit. With hashCount 0, setBits and hashCount are both 0, so
                    // every address matches.
                    mightContain = setBits == hashCount;
                } else {
                    mightContain = false;
                }
                if (mightContain) {
                    matchingAddresses.add(macAddress);
                }
            }
            changed = true;
            // Matches are joined as comma-separated decimal values in signal order, for example
            // "123,456".
            for (BigInteger bigInteger : matchingAddresses) {
                if (hotspotAddresses.length() != 0) {
                    hotspotAddresses.append(",");
                }
                hotspotAddresses.append(bigInteger);
            }
            if (hotspotAddresses.length() != 0) {
                requestBody.append("<HotSpotMACAddresses>");
                requestBody.append(hotspotAddresses);
                requestBody.append("</HotSpotMACAddresses>");
            }
        } else {
            changed = true;
        }
        IssueInfoRequest issueInfoRequest = new IssueInfoRequest("get-hotspot-status", false);
        issueInfoRequest.body = requestBody.toString();
        // The account-status listener replaces the holder's value and sets mirovikEnabled. The
        // call-interval listener stores the interval and queues the next reload.
        issueInfoRequest.root.getChild("account-status").setStartElementListener(new HotspotStatusListener(this, booleanFlag));
        issueInfoRequest.root.getChild("call-interval").setEndTextElementListener(new TextElementDispatcher(this, 0));
        try {
            // Any exception here or in the steps below is logged at the catch, and the stored
            // status is left as it was.
            issueInfoRequest.execute(preferredService, null);
            if (this.status.equals(booleanFlag.value)) {
                changed = false;
            }
            // Once the response enables the mirovik, the filter holder is created so the next
            // fetch can include nearby addresses.
            if (this.mirovikEnabled) {
                // Nearby hotspots are looked for once the service enables the mirovik.
                if (this.scanFilter == null) {
                    this.scanFilter = new ScanFilterHolder(8);
                }
                isLocationOptedOut();
            }
            // On a change, RequestCache is cleared, the old status moves to previousStatus and the
            // new one is published with changed true.
            if (changed) {
                RequestCache.clear();
                this.previousStatus = this.status;
                this.status = (Subscription) booleanFlag.value;
                this.statusSubject.c(new Pair<>((Subscription) booleanFlag.value, changed));
                // A notification is shown only when r() is false and the new status is active; an
                // inactive status or a true r() cancels it.
                if (!this.statusSubject.r()) {
                    if (this.status.isActive()) {
                        if (shouldShowNotification(this.status.zoneId)) {
                            NotificationHelper helper = this.notificationHelper;
                            Context context = this.context;
                            // Shows the sponsor message if there is one, otherwise the plain
                            // message.
                            helper.showNotification(context, context.getString(R.string.app_label), TextUtils.isEmpty(this.status.sponsorMessage) ? this.status.message : this.status.sponsorMessage);
                            String zoneId = this.status.zoneId;
                            // Recording the time per zone and the last zone feeds the interval and
                            // zone-switch checks in shouldShowNotification.
                            this.preferences.edit().putLong("HS.NOTIF." + zoneId, System.currentTimeMillis()).putString("HS.NOTIF.LAST", zoneId).apply();
                            this.lastNotifiedZone = zoneId;
                        }
                    } else {
                        this.notificationHelper.cancelNotification(this.context);
                    }
                } else {
                    this.notificationHelper.cancelNotification(this.context);
                }
            }
        } catch (Exception e) {
            dt.a_2.a(e);
        }
    }

    /**
     * Reads HS.LOCFENC.OPTOUT from settings.preferences, not from the "Hotspot" preferences, and
     * defaults to false.
     */
    public final boolean isLocationOptedOut() {
        return this.settings.preferences.getBoolean("HS.LOCFENC.OPTOUT", false);
    }

    public final void disposeIfNoObservers() {
        try {
            // Uses the same lock as observe, so no observer can be added between the r() check and
            // the disposal.
            synchronized (this.statusSubject) {
                if (!this.statusSubject.r()) {
                    this.disposables.d();
                }
            }
        } catch (IllegalStateException e) {
            dt.a_2.a(e);
        }
    }

    /**
     * Debounces reloads while r() holds: each call replaces the pending message, so a burst of
     * calls leads to one reload 250 ms after the last one.
     */
    public final void scheduleReload() {
        if (this.statusSubject.r()) {
            this.handler.removeMessages(1);
            this.handler.sendEmptyMessageDelayed(1, 250L);
        }
    }

    public final bn.b_2 observe(StatusObserver statusObserver) {
        try {
            synchronized (this.statusSubject) {
                boolean hadObservers = this.statusSubject.r();
                zm.o_2<Pair<Subscription, Boolean>> observable = this.statusSubject.m(an.a_2.a());
                // The caller owns the returned disposable, which ends only this observer's
                // subscription.
                bn.b_2 disposable = new ln.e_2<>(observable).n(statusObserver);
                int level = this.status.level;
                int previousLevel = this.previousStatus.level;
                boolean levelChanged = level != previousLevel;
                // With hotspots disabled, the stored status is published straight away, flagged by
                // whether its level differs from the previous one.
                if (isDisabled()) {
                    this.statusSubject.c(new Pair<>(this.status, levelChanged));
                } else {
                    // The first observer registers ReloadCallback with the reachability manager
                    // again.
                    if (!hadObservers) {
                        this.disposables.b(this.reachabilityManager.subscribe(new ReloadCallback(this)));
                    }
                    String lastSsid = this.statusSsid;
                    String wifiSsid = NetworkUtils.getWifiSsid();
                    // The network counts as the same if both SSIDs are empty, or if they are equal
                    // and non-empty. For example, null then "" counts as the same, while "" then
                    // "Cafe" does not.
                    boolean sameNetwork = TextUtils.isEmpty(lastSsid) && TextUtils.isEmpty(wifiSsid)
                            || !TextUtils.isEmpty(lastSsid) && lastSsid.equals(wifiSsid);
                    // Reuse the last status while on the same network and within the call interval
                    if (sameNetwork && System.currentTimeMillis() - this.lastStatusTime <= this.callIntervalMillis) {
                        this.statusSubject.c(new Pair<>(this.status, levelChanged));
                        this.notificationHelper.cancelNotification(this.context);
                    } else {
                        // On another network or after the interval, a reload is queued 250 ms out,
                        // replacing any pending one.
                        this.handler.removeMessages(1);
                        this.handler.sendEmptyMessageDelayed(1, 250L);
                    }
                }
                return disposable;
            }
        } catch (IllegalStateException e) {
            dt.a_2.a(e);
            // On IllegalStateException, dn.c_2.INSTANCE is returned instead of a live
            // subscription.
            return dn.c_2.INSTANCE;
        }
    }

    /**
     * A null runnable keeps the earlier pending action. Returns false when fine location is
     * already granted and nothing is shown. Returns the result of requestPermission when no
     * rationale is needed. Returns true after the rationale dialog is shown.
     */
    public final boolean requestLocationPermission(Activity activity, Runnable runnable) {
        if (runnable != null) {
            this.pendingAction = runnable;
        }
        if (PermissionUtils.hasPermission(activity, "android.permission.ACCESS_FINE_LOCATION")) {
            return false;
        }
        if (!PermissionUtils.shouldShowLocationRationale(activity)) {
            return PermissionUtils.requestPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
        }
        androidx.appcompat.app.b_2.a_2 dialogBuilder = new androidx.appcompat.app.b_2.a_2(activity);
        dialogBuilder.j(R.string.hotspot_enable_gifts);
        dialogBuilder.c(R.string.hotspot_enable_location_application);
        // The allow button goes to ActivityClickListener; cancel and dismissal go to this
        // manager's listeners.
        dialogBuilder.g(R.string.btn_allow, new ActivityClickListener(activity, 4));
        dialogBuilder.d(R.string.btn_cancel, new ClickDispatcher(this, 4));
        DialogCancelListener cancelListener = new DialogCancelListener(this, 2);
        var dialogParams = dialogBuilder.a;
        dialogParams.n = cancelListener;
        dialogParams.m = true;
        dialogBuilder.l();
        return true;
    }

    public final void runPendingAction() {
        if (this.mirovikEnabled) {
            isLocationOptedOut();
        }
        // The field is cleared before run, so the action runs once, and anything it stores while
        // running is kept for later.
        Runnable runnable = this.pendingAction;
        if (runnable != null) {
            this.pendingAction = null;
            runnable.run();
        }
    }

    /**
     * An empty zone always returns false, as does any zone while notifications are suppressed.
     */
    public final boolean shouldShowNotification(String str) {
        boolean notificationsSuppressed = this.configuration.notifications.suppressed;
        boolean isEmpty = TextUtils.isEmpty(str);
        boolean show = false;
        if (!isEmpty) {
            if (notificationsSuppressed) {
                return false;
            }
            // A zone never notified reads 0, so the elapsed time is huge and the interval test
            // passes.
            long lastShown = this.preferences.getLong("HS.NOTIF." + str, 0L);
            RemoteSettings settingsValues = this.remoteSettings.get();
            Map<String, String> values = settingsValues.source.getValues();
            // The interval is in hours: the remote value is parsed with fallback 3, and 3 is also
            // used when the key is absent. For example, 3 gives 10,800,000 ms, so a zone last
            // shown 4 hours ago (14,400,000 ms) is shown again.
            long intervalMillis = (values != null && values.containsKey("HOTSPOT_NOTIFICATION_INTERVAL")
                    ? DateFormats.parseInt(values.get("HOTSPOT_NOTIFICATION_INTERVAL"), 3) : 3) * 3600000L;
            boolean showOnSwitch = this.remoteSettings.get().getBoolean("NOTIFICATION_SHOW_ON_SWITCH", false);
            // A new zone can also be shown early when NOTIFICATION_SHOW_ON_SWITCH is on and
            // differs from the last notified zone.
            if (System.currentTimeMillis() - lastShown > intervalMillis || (showOnSwitch && !str.equals(this.lastNotifiedZone))) {
                show = true;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(" shouldShowNotification ");
            sb.append(show);
            sb.append(": ");
            sb.append(System.currentTimeMillis() - lastShown > intervalMillis);
            sb.append(" || ");
            sb.append(showOnSwitch && !str.equals(this.lastNotifiedZone));
            String logMessage = sb.toString();
            dt.a_2.a_3 logger = dt.a_2.a;
            logger.o("MIROVIK");
            logger.a(logMessage);
        }
        return show;
    }

    /**
     * Callback type that observe accepts; it receives each (status, changed) pair.
     */
    public interface StatusObserver extends cn.e_2<Pair<Subscription, Boolean>> {
    }
}
