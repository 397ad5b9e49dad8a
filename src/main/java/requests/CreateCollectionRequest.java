package requests;

import android.text.TextUtils;

import app.feed.IssueInfoRequest;

/** The XML command creating a collection; the reply carries the new collection's id. */
public class CreateCollectionRequest extends IssueInfoRequest {
    public String collectionId;

    public CreateCollectionRequest(String name, boolean isPublic) {
        super("create-collection", false);
        body = "<name>" + TextUtils.htmlEncode(name) + "</name><isPublic>" + isPublic + "</isPublic>";
        root.getChild("collection").setStartElementListener(attributes -> collectionId = attributes.getValue("id"));
    }
}
