package dc;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import java.util.Comparator;

/** Issue dates newest first (the order of app.feed.g0_2). */
public final class y_2 {
    public static final Comparator<IssueDateInfo> c = app.feed.g0_2.b;
}
