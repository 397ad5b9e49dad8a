package issues;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import issueviews.IssueItemHolder;

/** Kind 5: an issue row's title arrived; the row keeps it and shows its state again. */
public final class IssueConsumer implements io.reactivex.rxjava3.functions.Consumer<Newspaper> {
    public final IssueItemHolder holder;

    public IssueConsumer(IssueItemHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void accept(Newspaper newspaper) {
        holder.item.newspaper = newspaper;
        holder.updateState();
    }
}
