/*
 * Static helpers for arrays, Joda date and ISO period parsing, currency formatting, analytics
 * page-view events and checking subscription coverage, plus overrides of g7.a_2 and lr.e_2. Most
 * methods are static and stateless. The six identical instances are interchangeable, and the
 * static formatPrice goes through formatterInstance. The only mutable state is the static
 * serviceHolder field, which nothing here reads.
 */
package app.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.appboy.ui.R;
import com.evsanor.pressreader.android.Content;
import com.evsanor.pressreader.android.Device;
import com.evsanor.pressreader.android.SpoorEvent;
import com.evsanor.pressreader.android.User;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;

import app.article.TextBlock;
import app.catalog.CatalogItem;
import app.subscription.SubscriptionStatus;
import app.story.Story;
import app.subscription.Subscription;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.MutablePeriod;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.base.BaseDateTime;
import org.joda.time.base.BasePeriod;

public final class AppUtils implements g7.a_2, lr.e_2 {
    public static ServiceController serviceHolder;
    public static final AppUtils instance = new AppUtils();
    public static final AppUtils defaultInstance = new AppUtils();
    public static final AppUtils sharedInstance = new AppUtils();
    public static final AppUtils commonInstance = new AppUtils();
    public static final AppUtils formatterInstance = new AppUtils();
    public static final AppUtils staticInstance = new AppUtils();
    public static final int[] SPINNER_ATTRS = {R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor};

    /**
     * Weighs the text of the block that findTextBlock(true) returns at 1.5 per character, so 200
     * characters give 300.0; no block or null text gives 0.0.
     */
    public static final double estimatedTextWeight(Story story) {
        String text;
        mo.i_2.f(story, "<this>");
        TextBlock textBlock = story.content.findTextBlock(true);
        return ((textBlock == null || (text = textBlock.text) == null) ? 0 : text.length()) * 1.5d;
    }

    /**
     * A capacity of 0 gives an empty array, and a negative one throws IllegalArgumentException.
     */
    public static final Object[] newObjectArray(int i) {
        if (i >= 0) {
            return new Object[i];
        }
        throw new IllegalArgumentException("capacity must be non-negative.".toString());
    }

    /**
     * Starting an intent that no activity handles would throw ActivityNotFoundException, so the
     * method first checks that at least one activity resolves and returns false otherwise.
     */
    public static boolean startIfResolvable(Context context, Intent intent) {
        if (!context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Arrays.copyOf pads with nulls when newSize is larger and truncates when it is smaller; a
     * negative newSize throws NegativeArraySizeException.
     */
    public static final Object[] copyArrayOf(Object[] array, int newSize) {
        mo.i_2.f(array, "<this>");
        Object[] copy = Arrays.copyOf(array, newSize);
        mo.i_2.e(copy, "copyOf(this, newSize)");
        return copy;
    }

    public static final void setNullAt(Object[] array, int i) {
        mo.i_2.f(array, "<this>");
        array[i] = null;
    }

    /**
     * Clears the half-open range [from, to); if from is at or past to, nothing changes.
     */
    public static final void fillNullRange(Object[] array, int from, int to) {
        mo.i_2.f(array, "<this>");
        while (from < to) {
            array[from] = null;
            from++;
        }
    }

    public static void appendObjectTag(Object obj, StringBuilder builder) {
        if (obj == null) {
            builder.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the name after the last '.' of the full
        // name is used instead, for example "Foo$1" from "a.b.Foo$1".
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf(46);
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1);
            }
        }
        // The output looks like "Foo{1b6d3586": the identity hash is in hex, and the brace is not
        // closed here.
        builder.append(simpleName);
        builder.append('{');
        builder.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    public static final SpoorEvent createPageViewEvent(String name, String contentId, String deviceId, String userId) {
        // The referrer is null and the content id is wrapped in Content.
        return new SpoorEvent("page", "view", new com.evsanor.pressreader.android.Context("ePaper Android app", name, null, new Content(contentId)), new Device(deviceId), new User(userId));
    }

    public static final Date parseDate(String value) {
        mo.i_2.f(value, "value");
        // Keeps the offset written in the string instead of converting to the default zone;
        // malformed input throws IllegalArgumentException.
        return org.joda.time.format.ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(value).toDate();
    }

    public static final int periodToDays(String value) {
        Period period = org.joda.time.format.ISOPeriodFormat.standard().parsePeriod(value);
        // Approximates years as 365 days and months as 31, and ignores hours and smaller fields,
        // so "P1M2D" gives 33.
        return period.getYears() * 365 + period.getMonths() * 31 + period.getWeeks() * 7 + period.getDays();
    }

    // True when an active subscription covers one of the given cids.
    public static final boolean hasActiveSubscription(List subscriptions, List cids, boolean strict, List otherItems) {
        mo.i_2.f(subscriptions, "<this>");
        mo.i_2.f(cids, "cids");
        Iterator iterator = subscriptions.iterator();
        while (iterator.hasNext()) {
            Subscription subscription = (Subscription) iterator.next();
            boolean matches;
            // When a subscription lists items, it matches if any item's cid is in cids: the loop
            // stops at the first such item, and found stays null if none is.
            if (!subscription.items.isEmpty()) {
                Iterator<CatalogItem> itemIterator = subscription.items.iterator();
                Object found;
                do {
                    if (!itemIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = itemIterator.next();
                } while (!cids.contains(((CatalogItem) found).cid));
                matches = found != null;
            } else {
                // Subscriptions without items fall back to otherItems; a null otherItems means no
                // match.
                matches = otherItems != null && app.util.AppUtils.matchesCids(otherItems, cids, strict);
            }
            if (matches) {
                boolean active = subscription.state == SubscriptionStatus.Active;
                // In strict mode the subscription's details must also be enabled, and the first
                // subscription that qualifies ends the search.
                if (active && (!strict || subscription.details.enabled)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Object h(g7.g_2 task) throws IOException {
        // When task.p() is true, task.l() is returned as a Bundle; otherwise the method logs at
        // DEBUG level (3) if that is enabled and throws an IOException with task.k() as its cause.
        if (task.p()) {
            return (Bundle) task.l();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(task.k());
            StringBuilder builder = new StringBuilder(valueOf.length() + 22);
            builder.append("Error making request: ");
            builder.append(valueOf);
            Log.d("Rpc", builder.toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.k());
    }

    public static String formatPrice(double d, String currencyString) {
        // Uses the device's default locale, so the symbol placement and separators follow the
        // user's settings.
        AppUtils instance = AppUtils.formatterInstance;
        Locale locale = Locale.getDefault();
        mo.i_2.e(locale, "getDefault()");
        return instance.formatPrice(d, currencyString, locale);
    }

    public String formatPrice(double d, String currencyString, Locale locale) {
        mo.i_2.f(locale, "locale");
        String str;
        try {
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
            mo.i_2.e(currencyInstance, "getCurrencyInstance(locale)");
            // Currency.getInstance rejects unknown codes, and any exception here makes the method
            // log the code and return null instead of throwing. For example, 9.5 with "USD" in
            // Locale.US gives "$9.50".
            currencyInstance.setCurrency(Currency.getInstance(currencyString));
            str = currencyInstance.format(d);
        } catch (Exception ignored) {
            dt.a_2.a_3 logger = dt.a_2.a;
            logger.o("PriceUtils");
            logger.a("Currency code is wrong (" + currencyString + ")");
            str = null;
        }
        return str;
    }

    @Override
    public void b(okhttp3.Call call, Response response) {
    }

    @Override
    public void f(okhttp3.Call call, IOException exception) {
        mo.i_2.f(call, "call");
        dt.a_2.a.d(exception);
    }

    public String formatFloatWithLabel(float value, String label) {
        Object[] copyOf = Arrays.copyOf(new Object[]{label, Float.valueOf(value)}, 2);
        // The label comes first, then the value rounded to two decimals, so "x" with 3.14159 gives
        // "x3.14"; some locales use a comma as the decimal separator.
        String format = String.format(Locale.getDefault(), "%s%.2f", copyOf);
        mo.i_2.e(format, "format(locale, format, *args)");
        return format;
    }

    public static final androidx.lifecycle.LifecycleCoroutineScope getOrCreateLifecycleScope(LifecycleOwner owner) {
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static final boolean startIfResolvableUnused() {
        return false;
    }

    /** A page view of screen, reached from referrer, by the Spoor client spoorId. */
    public static final SpoorEvent createEvent(String screen, String referrer, String spoorId, spoor.Spoor.Config config) {
        // Unlike createPageViewEvent, this event carries no content and a null user id, and the
        // product name comes from config.
        return new SpoorEvent("page", "view", new com.evsanor.pressreader.android.Context(config.product, screen, referrer, null), new Device(spoorId), new User(null));
    }
}
