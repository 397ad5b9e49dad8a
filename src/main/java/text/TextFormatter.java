/*
 * Builds a spannable copy of the text in which every case-insensitive occurrence of each
 * whitespace-separated query word gets a yellow background. Each word is searched separately, and
 * the next search starts just past the previous match, so one word's matches never overlap.
 * Matches of different words may overlap, and their spans stack.
 */
package text;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;

import java.util.Locale;

/** Article text as a spannable, with each word of the search query marked wherever it occurs (ignoring case). */
public final class TextFormatter {
    public static final TextFormatter INSTANCE = new TextFormatter();

    public Spannable format(Context context, String text, String query, int searchOptions, int flags) {
        // A null text becomes an empty spannable, so no span is set on it.
        SpannableString result = new SpannableString(text == null ? "" : text);
        String source = result.toString();
        for (String word : query.toLowerCase(Locale.getDefault()).split("\\s+")) {
            // A query with leading whitespace splits into an empty first word, as " a b" gives "",
            // "a", "b". An empty word would match at the same index forever, so it is skipped.
            if (word.isEmpty()) {
                continue;
            }
            for (int i = indexOfIgnoreCase(source, word, 0); i >= 0; i = indexOfIgnoreCase(source, word, i + word.length())) {
                result.setSpan(new BackgroundColorSpan(Color.YELLOW), i, i + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }

    private static int indexOfIgnoreCase(String source, String word, int from) {
        for (int i = from; i + word.length() <= source.length(); i++) {
            if (source.regionMatches(true, i, word, 0, word.length())) {
                return i;
            }
        }
        return -1;
    }
}
