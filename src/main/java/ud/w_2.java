package ud;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import java.util.List;

/** qc.a_2 under the name the multiple-issue-dates request uses. */
public final class w_2 extends qc.a_2 {
    public w_2(mo.z_2<IssueDateInfo> holder, List<IssueDateInfo> list, int kind) {
        super(holder, list, kind);
    }
}
