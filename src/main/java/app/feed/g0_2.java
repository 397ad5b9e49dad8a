package app.feed;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.util.Comparator;

/** Issue dates newest first, so the last one is where the next page starts. */
public final class g0_2 {
    public static final Comparator<IssueDateInfo> b = (first, second) -> second.date.compareTo(first.date);
}
