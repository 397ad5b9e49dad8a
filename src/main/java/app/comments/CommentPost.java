package app.comments;

import com.google.gson.JsonObject;

import json.JsonHelper;
import profile.UserProfile;
import social.ProfileEntry;

/** A comment post on an article, with the profile of its author. */
public final class CommentPost extends ProfileEntry {
    public CommentPost(JsonObject json) {
        JsonObject author = JsonHelper.getObject(json, "Author", "author");
        profile = author != null ? new UserProfile(author) : null;
    }
}
