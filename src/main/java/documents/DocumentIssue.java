package documents;

import app.library.Issue;

import com.evsanor.pressreader.android.publications.model.Document;

/** A featured document kept in the library like an issue, under the id "doc_id_" + its id. */
public class DocumentIssue extends Issue {
    public final Document document;

    public DocumentIssue(Document document) {
        this.document = document;
    }

    @Override
    public String getIssueId() {
        return "doc_id_" + document.getId();
    }

    @Override
    public String getCid() {
        return document.getCid();
    }

    @Override
    public String getTitle() {
        return document.getDisplayTitle() != null ? document.getDisplayTitle() : document.getTitle();
    }
}
