package library;

import android.content.Context;

import app.library.Issue;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The issues kept on this device, by issue id, in the order they were saved (held for the process). */
public final class Library implements ud.IssueRepository {
    public final Context context;
    private final Map<String, Issue> issues = new LinkedHashMap<>();

    public Library(Context context) {
        this.context = context;
    }

    /** The issue of the title cid on that day; with no date, its latest issue. */
    public synchronized Issue findIssue(String cid, Date date) {
        Issue found = null;
        for (Issue issue : issues.values()) {
            if (issue.info == null || !cid.equals(issue.getCid())) continue;
            Date d = issue.getIssueDate();
            if (date != null ? sameDay(date, d) : found == null || d != null && (found.getIssueDate() == null || d.after(found.getIssueDate()))) found = issue;
        }
        return found;
    }

    private static boolean sameDay(Date a, Date b) {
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
        issues.put(issue.getIssueId(), issue);
    }

    public synchronized void removeIssue(Issue issue) {
        issues.values().remove(issue);
    }

    public synchronized List<Issue> getIssues() {
        return new ArrayList<>(issues.values());
    }

    /** Where the issues' files are kept. */
    public cache.StorageLocator getStorage() {
        return app.di4.AppContainer.getInstance().getStorageLocator();
    }

    /** What the device holds on the issue (its mid, radio and lock flags), or null when it holds nothing. */
    public issues.IssueData findIssueData(String issueId) {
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
        return issue != null && bookId.equals(issue.getCid()) ? issue : null;
    }
}
