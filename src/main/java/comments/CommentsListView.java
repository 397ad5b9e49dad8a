/*
 * Stacks a ListView and an empty note in one FrameLayout. The adapter is set from outside, and
 * updateState shows the note only while there is no adapter or it has no rows. prepareComments
 * turns a flat comment list into threads, and disposables holds subscriptions that are cleared
 * when the view leaves the window.
 */
package comments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evsanor.chinapress.android.R;

import java.util.ArrayList;
import java.util.List;

import ej.Comment;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** An article's comments, each top-level comment followed by its replies; a note shows while there are none. */
public class CommentsListView extends FrameLayout {
    public final ListView listView;
    public final TextView emptyView;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public BaseAdapter adapter;

    public CommentsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        emptyView = new TextView(context);
        emptyView.setText(R.string.comments_empty);
        addView(listView);
        // The note is added after the list, so it is drawn on top of it.
        addView(emptyView);
    }

    /**
     * Orders comments as threads, with replies in their input order. For example, [r (reply to A),
     * A, B] gives [A, r, B]. A reply whose parent is missing is dropped, and a top-level comment
     * with a null id gets no replies.
     */
    public List<Comment> prepareComments(List<Comment> comments) {
        List<Comment> ordered = new ArrayList<>();
        for (Comment parent : comments) {
            if (parent.parentId != null) continue;
            ordered.add(parent);
            for (Comment reply : comments) {
                if (parent.id != null && parent.id.equals(reply.parentId)) ordered.add(reply);
            }
        }
        return ordered;
    }

    public void updateState() {
        // A missing adapter counts as empty.
        boolean empty = adapter == null || adapter.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear disposes the subscriptions but leaves the container usable, so new ones can be
        // added after the view is attached again.
        disposables.clear();
        super.onDetachedFromWindow();
    }
}
