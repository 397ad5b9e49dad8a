/*
 * Backs a ListView with a mutable list of Comment objects and shows each one as a plain TextView
 * row. setComments, highlight and insertReplies change the shared list or highlightedId, then call
 * notifyDataSetChanged so the list redraws. A row's left padding tells a reply (parentId set) from
 * a top-level comment. A tap goes to listener, and a long press asks the owner to show actions
 * only when the owner is a BaseCommentsThreadView.
 */
package comments;

import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import java.util.List;

import ej.Comment;

/** Rows of a comments thread: author, time and text; replies indented under their comment; the highlighted comment marked. */
public class CommentsAdapter extends BaseAdapter {
    public interface Listener {
        void onCommentClick(Comment comment);
    }

    public final View owner;
    public List<Comment> comments;
    public Listener listener;
    public String highlightedId;

    public CommentsAdapter(View owner, List<Comment> comments) {
        this.owner = owner;
        this.comments = comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public void highlight(Comment comment) {
        // Only the id is kept, and rows compare ids, so a comment with the same id stays
        // highlighted after setComments swaps the list.
        highlightedId = comment != null ? comment.id : null;
        notifyDataSetChanged();
    }

    /** Shows the replies right below their comment (once). */
    public void insertReplies(Comment parent, List<Comment> replies) {
        int at = comments.indexOf(parent);
        // Skips when parent is not in the list, or when the next row is already a reply to parent;
        // && binds tighter than ||. For example, [A, B] with replies [r] becomes [A, r, B], and a
        // second call sees r.parentId equal to A.id and adds nothing.
        if (at < 0 || at + 1 < comments.size() && parent.id.equals(comments.get(at + 1).parentId)) return;
        // comments must be a modifiable list here, since addAll inserts into it in place.
        comments.addAll(at + 1, replies);
        notifyDataSetChanged();
    }

    @Override public int getCount() { return comments.size(); }

    @Override public Comment getItem(int position) { return comments.get(position); }

    /**
     * Ids are positions, so they shift once replies are inserted above a row.
     */
    @Override public long getItemId(int position) { return position; }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        Comment c = getItem(position);
        // This is 8dp in pixels, and a reply gets four times that on the left: at density 2, 16px
        // for a comment and 64px for a reply.
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(c.parentId != null ? pad * 4 : pad, pad, pad, pad);
        // A createdAt of zero or less shows no time.
        String time = c.createdAt > 0 ? DateUtils.formatDateTime(parent.getContext(), c.createdAt, BaseCommentsThreadView.flags) : "";
        row.setText(c.author + "  " + time + "\n" + c.content + (c.replyCount > 0 ? "\n(" + c.replyCount + ")" : ""));
        // A null highlightedId never matches, but c.id must not be null.
        row.setBackgroundColor(c.id.equals(highlightedId) ? 0x2000A0FF : Color.TRANSPARENT);
        row.setOnClickListener(v -> { if (listener != null) listener.onCommentClick(c); });
        row.setOnLongClickListener(v -> {
            if (owner instanceof BaseCommentsThreadView) ((BaseCommentsThreadView) owner).showActions(c);
            // Returns whether the long press was consumed, which happens only when the owner can
            // show the actions.
            return owner instanceof BaseCommentsThreadView;
        });
        return row;
    }
}
