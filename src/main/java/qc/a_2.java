package qc;

import android.sax.StartElementListener;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import java.util.List;
import org.xml.sax.Attributes;

/** Start of an issue-dates reply's date element: a new IssueDateInfo (cid, version, expunge id) kept in holder and added to list. */
public class a_2 implements StartElementListener {
    public final mo.z_2<IssueDateInfo> holder;
    public final List<IssueDateInfo> list;
    public final int kind;

    public a_2(mo.z_2<IssueDateInfo> holder, List<IssueDateInfo> list, int kind) {
        this.holder = holder;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void start(Attributes attributes) {
        IssueDateInfo info = new IssueDateInfo((java.util.Date) null);
        info.cid = attributes.getValue("cid");
        String version = attributes.getValue("issue-version");
        info.issueVersion = version == null || version.isEmpty() ? 0 : Integer.parseInt(version);
        info.expungeId = attributes.getValue("expunge-id");
        holder.a = info;
        list.add(info);
    }
}
