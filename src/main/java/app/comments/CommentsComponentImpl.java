/*
 * Holds the context and shared modules that the comments screens draw on; both are fixed at
 * construction and never replaced.
 */
package app.comments;

import app.di4.ContextModule;
import app.shared.SharedModule;

/** The comments screens' component. */
public final class CommentsComponentImpl {
    public final ContextModule contextModule;
    public final SharedModule sharedModule;

    public CommentsComponentImpl(ContextModule contextModule, SharedModule sharedModule) {
        this.contextModule = contextModule;
        this.sharedModule = sharedModule;
    }
}
