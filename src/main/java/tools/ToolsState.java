package tools;

import app.article.Article;
import com.evsanor.pressreader.android.core.Service;
import issues.IssueData;

/** Which article tools apply: for an article of an issue on the device (from its data) or for an online article. */
public final class ToolsState {
    public boolean canShare;
    public boolean canBookmark;
    public boolean canListen;
    public boolean canShowSummaryOrPdf;
    public boolean canCreateClipping;
    public boolean canSubscribeToNewsletter;

    /** A downloaded issue: its pages and text are at hand; sharing, bookmarks and clippings need an unrestricted issue on a service. */
    public static ToolsState fromCachedData(IssueData data, Service service) {
        ToolsState state = new ToolsState();
        boolean open = service != null && !data.restricted;
        state.canShare = open;
        state.canBookmark = open;
        state.canCreateClipping = open;
        state.canListen = true;
        state.canShowSummaryOrPdf = !data.stub;
        return state;
    }

    /** An online article: shared through its service, bookmarked by a signed-in user, listened to when it has text. */
    public static ToolsState fromArticle(Service service, Article article) {
        ToolsState state = new ToolsState();
        state.canShare = service != null;
        state.canBookmark = service != null && !service.isGuest();
        state.canListen = article.getParagraphs() != null && !article.getParagraphs().isEmpty();
        return state;
    }
}
