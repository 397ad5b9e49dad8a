package requests;

import android.text.TextUtils;

import app.feed.IssueInfoRequest;

/** The XML command renaming a collection and setting whether it is public. */
public class UpdateCollectionRequest extends IssueInfoRequest {
    public final String name;
    public final boolean isPublic;

    public UpdateCollectionRequest(String id, String name, boolean isPublic) {
        super("update-collection", false);
        this.name = name;
        this.isPublic = isPublic;
        body = "<id>" + TextUtils.htmlEncode(id) + "</id><name>" + TextUtils.htmlEncode(name) + "</name><isPublic>" + isPublic + "</isPublic>";
    }
}
