package app.auth;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

/** lc.y_2 under the name the multiple-issue-dates request uses. */
public final class a0_2 extends lc.y_2 {
    public a0_2(mo.z_2<IssueDateInfo> holder, int kind) {
        super(holder, kind);
    }
}
