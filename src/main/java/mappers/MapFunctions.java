package mappers;

import android.content.Intent;

import io.reactivex.rxjava3.functions.Function;

/** LOGS: collected log text to a plain-text share intent. */
public final class MapFunctions implements Function<String, Intent> {
    public static final MapFunctions LOGS = new MapFunctions();

    @Override
    public Intent apply(String log) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "Logs").putExtra(Intent.EXTRA_TEXT, log);
    }
}
