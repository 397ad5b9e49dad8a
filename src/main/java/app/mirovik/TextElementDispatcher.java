/*
 * Receives the text of a parsed element and applies it to a target chosen by kind. Kind 0 stores
 * the hotspot call interval and queues the next reload. Kind 1 parses a page frame size. Kind 2
 * stores issue text, and any other kind stores a request's result code.
 */
package app.mirovik;

import android.sax.EndTextElementListener;

import app.article.ItemBase;
import app.article.PageSize;

import app.feed.IssueInfoRequest;

import issues.LegacyIssueData;

public final class TextElementDispatcher implements EndTextElementListener {
    /**
     * Decides which cast is applied to target, so the two must match when a dispatcher is created.
     */
    public final int kind;
    public final Object target;

    public TextElementDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void end(String str) {
        switch (this.kind) {
            case 0:
                HotspotManager hotspotManager = (HotspotManager) this.target;
                // The element holds seconds: "30" becomes 30000 ms. The pending reload is replaced
                // by one that far out, and non-numeric text makes parseInt throw.
                hotspotManager.callIntervalMillis = Integer.parseInt(str) * 1000;
                hotspotManager.handler.removeMessages(1);
                hotspotManager.handler.sendEmptyMessageDelayed(1, hotspotManager.callIntervalMillis);
                return;
            case 1:
                ItemBase.Holder holder = (ItemBase.Holder) this.target;
                holder.item.frame = PageSize.parse(str);
                PageSize pageSize = holder.item.frame;
                if (pageSize != null) {
                    int width = pageSize.width;
                    // A frame smaller than 60 by 50 is raised to that minimum; for example, 40 by
                    // 80 becomes 60 by 80. A null frame is left unchanged.
                    if (width < 60) {
                        pageSize.width = 60;
                    }
                    int height = pageSize.height;
                    if (height < 50) {
                        pageSize.height = 50;
                    }
                }
                return;
            case 2:
                ((LegacyIssueData) this.target).text = str;
                return;
            default:
                IssueInfoRequest issueInfoRequest = (IssueInfoRequest) this.target;
                // Non-numeric text makes parseInt throw here as well.
                issueInfoRequest.resultCode = Integer.parseInt(str);
                return;
        }
    }
}
