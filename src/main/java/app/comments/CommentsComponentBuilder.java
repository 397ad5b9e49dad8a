package app.comments;

import app.shared.SharedModule;

/** The inputs of the comments component; startup fills them and gives null modules defaults. */
public final class CommentsComponentBuilder {
    public SharedModule sharedModule;
}
