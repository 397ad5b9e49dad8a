package lc;

import android.sax.EndTextElementListener;
import app.feed.IssueRequests;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import java.text.ParseException;

/** End of an issue-dates reply's date element: its yyyy-MM-dd text is the date of the IssueDateInfo in holder. */
public class y_2 implements EndTextElementListener {
    public final mo.z_2<IssueDateInfo> holder;
    public final int kind;

    public y_2(mo.z_2<IssueDateInfo> holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void end(String body) {
        try {
            holder.a.date = IssueRequests.isoDateFormat().parse(body.trim());
        } catch (ParseException e) {
            throw new IllegalStateException("bad issue date " + body, e);
        }
    }
}
