package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The app's date format (issue dates, as the backend writes them) and number parsing with a fallback. */
public final class DateFormats {
    public static final SimpleDateFormat DEFAULT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat DEFAULT_FORMAT = DEFAULT, defaultFormat = DEFAULT, dateFormat = DEFAULT;

    /** value as an int in radix, or fallback when it is missing or no number. */
    public static int parse(String value, int radix, int fallback) {
        try {
            return Integer.parseInt(value, radix);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static int parseInt(String value, int fallback) {
        return parse(value, 10, fallback);
    }
}
