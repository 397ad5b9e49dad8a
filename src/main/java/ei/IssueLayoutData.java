package ei;

import android.util.SparseArray;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;

/** An issue's layout for analytics: its pages by number and its articles grouped by section. */
public final class IssueLayoutData {
    public app.article.Issue issueInfo;
    public Service service;
    public String name;
    public final SparseArray<PageInfo> pages = new SparseArray<>();
    public final ArrayList sections = new ArrayList();
}
