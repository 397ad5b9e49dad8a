/*
 * Keeps a map of issues by id. The constructor fills it from every entry in the preferences file,
 * each stored as a JSON string. Saving a plain Issue that has info writes it back to the file, and
 * removing an issue deletes both copies. Every lookup, save and listing locks on the Library, so
 * callers on different threads see one consistent map.
 */
package library;

import android.content.Context;

import app.library.Issue;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The issues kept on this device, by issue id, in the order they were saved; kept in the "library" preferences across restarts. */
public final class Library implements ud.IssueRepository {
    public final Context context;
    /**
     * A LinkedHashMap keeps insertion order, and putting an existing id again replaces the value
     * but keeps its old position.
     */
    private final Map<String, Issue> issues = new LinkedHashMap<>();
    private final android.content.SharedPreferences stored;

    public Library(Context context) {
        this.context = context;
        stored = context.getSharedPreferences("library", Context.MODE_PRIVATE);
        // An entry that fails to parse is reported and skipped, and the other entries still load.
        for (Object json : stored.getAll().values()) {
            try {
                org.json.JSONObject o = new org.json.JSONObject((String) json);
                Issue issue = new Issue();
                // getString throws when "id" is missing, so such an entry is skipped; a missing
                // title becomes null.
                issue.info = new app.article.Issue(o.getString("id"), o.optString("title", null));
                issue.info.pageCount = o.optInt("pages");
                issue.serviceName = o.optString("service", null);
                issue.downloadInfo = o.optString("file", null);
                issue.owned = o.optBoolean("owned");
                issue.radioSupported = o.optBoolean("radio");
                issue.read = o.optBoolean("read");
                issue.downloadProgress = o.optInt("progress");
                // A missing page defaults to 1, while the other missing numbers default to 0 and
                // missing flags to false.
                issue.currentPage = o.optInt("page", 1);
                issue.coverWidth = o.optInt("width");
                issue.coverHeight = o.optInt("height");
                issues.put(issue.getIssueId(), issue);
            } catch (org.json.JSONException e) {
                app.logging.Logger.report(e);
            }
        }
    }

    /** The issue of the title cid on that day; with no date, its latest issue. */
    public synchronized Issue findIssue(String cid, Date date) {
        Issue found = null;
        for (Issue issue : issues.values()) {
            // cid must not be null; issues with no info or another title are passed over.
            if (issue.info == null || !cid.equals(issue.getCid())) continue;
            Date d = issue.getIssueDate();
            // With a date, the last same-day match in map order wins. Without one, a dated issue
            // replaces an undated pick or an earlier date; for example, dates Mar 1, none, Mar 3
            // yield the Mar 3 issue.
            if (date != null ? sameDay(date, d) : found == null || d != null && (found.getIssueDate() == null || d.after(found.getIssueDate()))) found = issue;
        }
        return found;
    }

    private static boolean sameDay(Date a, Date b) {
        // The formatter is built per call, so no instance is shared across threads. Matching
        // yyyyMMdd strings means two times on the same calendar day in the default time zone
        // match, and a null b never does.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US);
        return b != null && day.format(a).equals(day.format(b));
    }

    @Override
    public synchronized Issue findIssue(String issueId) {
        return issues.get(issueId);
    }

    public Issue findIssueById(String issueId) {
        return findIssue(issueId);
    }

    /** Adds the issue, or replaces the entry with its id. */
    public synchronized void saveIssue(Issue issue) {
        // The map is updated before the storage check, so issues that aren't stored can still be
        // found until the process ends.
        issues.put(issue.getIssueId(), issue);
        if (issue.info == null || issue.getClass() != Issue.class) return; // only the library's own issues are stored
        try {
            // The keys match those the constructor reads, and apply() writes to disk in the
            // background.
            stored.edit().putString(issue.getIssueId(), new org.json.JSONObject().put("id", issue.getIssueId()).put("title", issue.getTitle())
                    .put("pages", issue.getPageCount()).put("service", issue.serviceName).put("file", issue.downloadInfo).put("owned", issue.owned)
                    .put("radio", issue.radioSupported).put("read", issue.read).put("progress", issue.downloadProgress).put("page", issue.currentPage)
                    .put("width", issue.coverWidth).put("height", issue.coverHeight).toString()).apply();
        } catch (org.json.JSONException e) {
            app.logging.Logger.report(e);
        }
    }

    public synchronized void removeIssue(Issue issue) {
        // Removes the first entry equal to the issue, not the entry looked up by its id.
        issues.values().remove(issue);
        if (issue.info != null) stored.edit().remove(issue.getIssueId()).apply();
    }

    public synchronized List<Issue> getIssues() {
        // The copy lets callers iterate without holding the lock.
        return new ArrayList<>(issues.values());
    }

    /** Where the issues' files are kept. */
    public cache.StorageLocator getStorage() {
        return app.di4.AppContainer.getInstance().getStorageLocator();
    }

    /** What the device holds on the issue (its mid, radio and lock flags), or null when it holds nothing. */
    public issues.IssueData findIssueData(String issueId) {
        // The lookup goes through the synchronized findIssue.
        Issue issue = findIssueById(issueId);
        if (issue == null) {
            return null;
        }
        issues.IssueData data = new issues.IssueData();
        data.issueId = issueId;
        data.id = issue.id;
        data.info = issue.info;
        data.radioSupported = issue.radioSupported;
        data.restricted = issue.trialLocked;
        return data;
    }

    /** The library's copy of book bookId (entry issueId), or null. */
    public Issue find(String bookId, String issueId) {
        Issue issue = findIssue(issueId);
        // bookId must not be null; an issue whose cid differs counts as not found.
        return issue != null && bookId.equals(issue.getCid()) ? issue : null;
    }
}
