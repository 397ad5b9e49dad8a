package app.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import ap.s0_2;
import ap.x0_2;
import ap.z_2;

import b7.h2_2;
import b7.i2_2;
import b7.j2_2;

import br.e1_2;
import br.g1_2;
import br.j0_2;

import com.appboy.ui.R;
import com.evsanor.pressreader.android.Content;
import com.evsanor.pressreader.android.Device;
import com.evsanor.pressreader.android.SpoorEvent;
import com.evsanor.pressreader.android.User;
import com.twitter.sdk.android.core.models.MediaEntity;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.TweetEntities;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;

import m8.e0_2;

import app.article.TextBlock;
import app.catalog.CatalogItem;
import app.model.SubscriptionState;
import app.story.Story;
import app.subscription.Subscription;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.MutablePeriod;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.base.BaseDateTime;
import org.joda.time.base.BasePeriod;

import qq.b0;

import v6.i9_2;
import v6.y7_2;
import v6.z7_2;

public final class AppUtils implements lm.b_2, h2_2, g7.a_2, g2.d_2, m8.t_2, lr.e_2, sp.r_2, z9.f_2 {
    public static ServiceController serviceHolder;
    public static final AppUtils instance = new AppUtils();
    public static final gr.t_2 RESUME_TOKEN = new gr.t_2("RESUME_TOKEN");
    public static final AppUtils defaultInstance = new AppUtils();
    public static final AppUtils sharedInstance = new AppUtils();
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final AppUtils commonInstance = new AppUtils();
    public static final AppUtils formatterInstance = new AppUtils();
    public static final AppUtils staticInstance = new AppUtils();
    public static final int[] SPINNER_ATTRS = {R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor};
    public static final y7_2 zeroHolderA = new y7_2();
    public static final z7_2 zeroHolderB = new z7_2();

    /**
     * Weight is 1.5 per character of the text block found with true, so 200 characters give 300.0.
     * A missing block or null text gives 0.
     */
    public static final double estimatedTextWeight(Story story) {
        String text;
        mo.i_2.f(story, "<this>");
        TextBlock textBlock = story.content.findTextBlock(true);
        return ((textBlock == null || (text = textBlock.text) == null) ? 0 : text.length()) * 1.5d;
    }

    /**
     * Zero gives an empty array. A negative capacity throws before any allocation.
     */
    public static final Object[] newObjectArray(int i) {
        if (i >= 0) {
            return new Object[i];
        }
        throw new IllegalArgumentException("capacity must be non-negative.".toString());
    }

    /**
     * Starts the activity only when at least one activity resolves the intent, so an unresolvable
     * intent returns false instead of throwing from startActivity.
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
     * Arrays.copyOf truncates when newSize is smaller and pads with nulls when it is larger.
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
     * Clears from inclusive to exclusive. Nothing happens when from is not below to.
     */
    public static final void fillNullRange(Object[] array, int from, int to) {
        mo.i_2.f(array, "<this>");
        while (from < to) {
            array[from] = null;
            from++;
        }
    }

    /**
     * Appends "null" for null, otherwise the class name, '{' and the identity hash in hex, e.g.
     * "Foo{1b6d3586".
     */
    public static void appendObjectTag(Object obj, StringBuilder builder) {
        if (obj == null) {
            builder.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the full name is cut after its last '.'
        // (char 46). A dot at index 0 or no dot keeps the whole name.
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf(46);
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1);
            }
        }
        builder.append(simpleName);
        builder.append('{');
        builder.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    public static final SpoorEvent createPageViewEvent(String name, String contentId, String deviceId, String userId) {
        // Category and action are always "page" and "view". Only the name and the three ids vary.
        return new SpoorEvent("page", "view", new com.evsanor.pressreader.android.Context("ePaper Android app", name, null, new Content(contentId)), new Device(deviceId), new User(userId));
    }

    /**
     * False for a null tweet, a non-positive id, a missing user or an empty screen name.
     */
    public static boolean hasValidAuthor(Tweet tweet) {
        com.twitter.sdk.android.core.models.User user;
        return tweet != null && tweet.id > 0 && (user = tweet.user) != null && !TextUtils.isEmpty(user.screenName);
    }

    public static String buildTwitterProfileUrl(String str) {
        // Null or empty names fall back to "twitter_unknown". The doubled percent yields a literal
        // "%5E" in the query.
        return TextUtils.isEmpty(str) ? String.format(Locale.US, "https://twitter.com/%s?ref_src=twsrc%%5Etwitterkit", new Object[]{"twitter_unknown"}) : String.format(Locale.US, "https://twitter.com/%s?ref_src=twsrc%%5Etwitterkit", new Object[]{str});
    }

    public static boolean isQuotedWithoutMedia(Tweet tweet) {
        List<MediaEntity> list;
        // True only for a quoted tweet with no card and no media, where null entities or a null
        // media list count as no media.
        return tweet.quotedStatus != null && tweet.card == null && (tweet.entities == null || (list = tweet.entities.media) == null || list.isEmpty());
    }

    public static final Date parseDate(String value) {
        mo.i_2.f(value, "value");
        return org.joda.time.format.ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(value).toDate();
    }

    public static final int periodToDays(String value) {
        // Approximates days: weeks count 7, months 31 and the index-0 field 365. A period of 1, 2,
        // 3 and 4 in those fields gives 365 + 62 + 21 + 4 = 452. Fields the sum does not read are
        // dropped.
        Period period = org.joda.time.format.ISOPeriodFormat.standard().parsePeriod(value);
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
            // A subscription with items matches on any item cid. Without items it falls back to
            // otherItems, and null otherItems never match.
            if (!subscription.items.isEmpty()) {
                Iterator<CatalogItem> itemIterator = subscription.items.iterator();
                Object found;
                // found stays null when no item cid is in cids.
                do {
                    if (!itemIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = itemIterator.next();
                } while (!cids.contains(((CatalogItem) found).cid));
                matches = found != null;
            } else {
                matches = otherItems != null && app.util.AppUtils.matchesCids(otherItems, cids, strict);
            }
            if (matches) {
                boolean active = subscription.state == SubscriptionState.Active;
                // Strict mode also requires the subscription details to be enabled. An empty list
                // returns false.
                if (active && (!strict || subscription.details.enabled)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Object zza() {
        i2_2 registry = j2_2.b;
        return i9_2.b.zza().x();
    }

    // Follows fake overrides back to the single declaration they come from.
    public s0_2 originalSource(ap.a_2 descriptor) {
        while (descriptor instanceof ap.b_2) {
            ap.b_2 member = (ap.b_2) descriptor;
            if (member.i() != ap.b_2.a_2.FAKE_OVERRIDE) {
                break;
            }
            Collection overridden = member.f();
            mo.i_2.e(overridden, "overriddenDescriptors");
            // Takes the first overridden descriptor. An empty collection ends the walk with null.
            descriptor = (ap.b_2) ao.q.A0(overridden);
            if (descriptor == null) {
                return null;
            }
        }
        return descriptor.j();
    }

    public boolean haveEquivalentOwners(ap.k_2 a, ap.k_2 b, lo.p_2 equivalentCallables, boolean isMemberScope) {
        ap.k_2 ownerA = a.c_5();
        ap.k_2 ownerB = b.c_5();
        // When either owner is an ap.b_2, the supplied callback decides. Otherwise the owners are
        // compared as declarations with isConstructor set.
        return !(ownerA instanceof ap.b_2) && !(ownerB instanceof ap.b_2) ? areEquivalentDeclarations(ownerA, ownerB, isMemberScope, true)
                : ((Boolean) equivalentCallables.invoke(ownerA, ownerB)).booleanValue();
    }

    public boolean areParametersEquivalent(x0_2 a, x0_2 b, boolean isMemberScope, lo.p_2 equivalentCallables) {
        mo.i_2.f(a, "a");
        mo.i_2.f(b, "b");
        mo.i_2.f(equivalentCallables, "equivalentCallables");
        // The same parameter is equivalent. Two distinct parameters of the same container never
        // are. Otherwise the owners must match and g() must be equal.
        if (mo.i_2.a(a, b)) {
            return true;
        }
        if (mo.i_2.a(a.c_5(), b.c_5())) {
            return false;
        }
        if (!haveEquivalentOwners(a, b, equivalentCallables, isMemberScope)) {
            return false;
        }
        return a.g() == b.g();
    }

    public boolean areEquivalentDeclarations(ap.k_2 a, ap.k_2 b, boolean isMemberScope, boolean isConstructor) {
        boolean equivalent;
        if (a instanceof ap.e_2 && b instanceof ap.e_2) {
            ap.h_2 classA = (ap.e_2) a;
            ap.h_2 classB = (ap.e_2) b;
            equivalent = mo.i_2.a(classA.k(), classB.k());
        } else if (a instanceof x0_2 && b instanceof x0_2) {
            equivalent = areParametersEquivalent((x0_2) a, (x0_2) b, isMemberScope, cq.e_2.a);
        } else if (a instanceof ap.a_2 && b instanceof ap.a_2) {
            ap.a_2 callableA = (ap.a_2) a;
            ap.a_2 callableB = (ap.a_2) b;
            mo.i_2.f(callableA, "a");
            mo.i_2.f(callableB, "b");
            // Identical callables skip every check below.
            if (!mo.i_2.a(callableA, callableB)) {
                // Rejects on a name mismatch, on constructors whose N() differs, on shared
                // containers whose original sources differ in member scope or always outside it,
                // on r() for either side, or on non-equivalent owners.
                if (!mo.i_2.a(callableA.getName(), callableB.getName())
                        || isConstructor && callableA instanceof z_2 && callableB instanceof z_2 && ((z_2) callableA).N() != ((z_2) callableB).N()
                        || mo.i_2.a(callableA.c_5(), callableB.c_5()) && (!isMemberScope || !mo.i_2.a(originalSource(callableA), originalSource(callableB)))
                        || cq.g_2.r(callableA)
                        || cq.g_2.r(callableB) || !haveEquivalentOwners(callableA, callableB, cq.c_2.a, isMemberScope)) {
                    return false;
                }
                // Each callable has to be overridable by the other.
                cq.d_2 equivalence = new cq.d_2(isMemberScope, callableA, callableB);
                cq.m_2 overriding = new cq.m_2(equivalence);
                cq.m_2.d_2.a_2 forward = overriding.m(callableA, callableB, null, true).c();
                cq.m_2.d_2.a_2 overridable = cq.m_2.d_2.a_2.OVERRIDABLE;
                // Overridability is checked in both directions, and both results must be
                // OVERRIDABLE.
                if (forward != overridable || overriding.m(callableB, callableA, null, true).c() != overridable) {
                    return false;
                }
            }
            equivalent = true;
        } else {
            // Remaining kinds compare e() when both are ap.e0_2, otherwise plain equality.
            equivalent = a instanceof ap.e0_2 && b instanceof ap.e0_2 ? mo.i_2.a(((ap.e0_2) a).e(), ((ap.e0_2) b).e())
                    : mo.i_2.a(a, b);
        }
        return equivalent;
    }

    @Override
    public Object h(g7.g_2 task) throws IOException {
        // A successful task yields its Bundle. Failure logs only when the "Rpc" tag allows debug,
        // then throws with the task exception as the cause.
        if (task.p()) {
            return (Bundle) task.l();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(task.k());
            // 22 is the length of the "Error making request: " prefix.
            StringBuilder builder = new StringBuilder(valueOf.length() + 22);
            builder.append("Error making request: ");
            builder.append(valueOf);
            Log.d("Rpc", builder.toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.k());
    }

    /**
     * Always throws. Finding any intersection type here is treated as an assertion failure.
     */
    public b0 unexpectedIntersectionType(Collection types) {
        mo.i_2.f(types, "types");
        throw new AssertionError(android.support.v4.media.b_2.h("There should be no intersection type in existing descriptors, but found: ")
                .append(ao.q.p0(types, null, null, null, null, 63)).toString());
    }

    public static String formatPrice(double d, String currencyString) {
        AppUtils instance = AppUtils.formatterInstance;
        // Uses the device default locale for separators and symbol placement.
        Locale locale = Locale.getDefault();
        mo.i_2.e(locale, "getDefault()");
        return instance.formatPrice(d, currencyString, locale);
    }

    public String formatPrice(double d, String currencyString, Locale locale) {
        mo.i_2.f(locale, "locale");
        String str;
        // An unknown or null currency code makes Currency.getInstance throw. The error is logged
        // and null is returned, so callers must handle null.
        try {
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
            mo.i_2.e(currencyInstance, "getCurrencyInstance(locale)");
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
    public int a(int i) {
        return i;
    }

    @Override
    public void b(okhttp3.Call call, Response response) {
    }

    @Override
    public String[] d() {
        return EMPTY_STRINGS;
    }

    @Override
    public void e(ap.e_2 descriptor) {
    }

    @Override
    public void c(ap.e_2 classDescriptor) {
        mo.i_2.f(classDescriptor, "classDescriptor");
    }

    @Override
    public void f(okhttp3.Call call, IOException exception) {
        mo.i_2.f(call, "call");
        dt.a_2.a.d(exception);
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // Always throws. This path has no converter to return.
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    public String formatFloatWithLabel(float value, String label) {
        Object[] copyOf = Arrays.copyOf(new Object[]{label, Float.valueOf(value)}, 2);
        // Label first, then the value to two decimals in the default locale. "Total: " and 3.14159
        // give "Total: 3.14", or "Total: 3,14" where a comma is the decimal separator.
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
        return new SpoorEvent("page", "view", new com.evsanor.pressreader.android.Context(config.product, screen, referrer, null), new Device(spoorId), new User(null));
    }
}
