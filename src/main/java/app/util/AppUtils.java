package app.util;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * App helpers: the current service, bundle access to titles, fragment fades, text checks. Also
 * the app component's settings module.
 */
public class AppUtils {
    public static Service currentService() {
        return android.support.v4.media.b_2.e();
    }

    /** Some bundle covers one of cids (or all titles); strict asks that it is available today. */
    public static boolean hasAvailableBundle(List<Bundle> bundles, List<String> cids, boolean strict) {
        for (Bundle bundle : bundles) {
            if (strict && !bundle.isAvailable()) {
                continue;
            }
            if (bundle.isForAllTitles()) {
                return true;
            }
            for (String cid : bundle.getNewspaperCids()) {
                if (cids.contains(cid)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean matchesCids(List<Bundle> bundles, List<String> cids, boolean strict) {
        return hasAvailableBundle(bundles, cids, strict);
    }

    public static void applyFadeAnimation(FragmentTransaction transaction) {
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static boolean hasNonBlankContent(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** The text with each "->" shown as an arrow in the given color. */
    public static CharSequence replaceArrowWithIcon(android.content.Context context, String text, int colorRes) {
        android.text.SpannableStringBuilder b = new android.text.SpannableStringBuilder(text);
        int color = androidx.core.content.ContextCompat.getColor(context, colorRes);
        for (int i = text.indexOf("->"); i >= 0; i = text.indexOf("->", i + 2)) {
            b.replace(i, i + 2, "\u2192 ");
            b.setSpan(new android.text.style.ForegroundColorSpan(color), i, i + 1, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return b;
    }
}
