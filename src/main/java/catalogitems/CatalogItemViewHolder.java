package catalogitems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A catalog row; its binder draws the state made from the row's item. */
public class CatalogItemViewHolder extends RecyclerView.ViewHolder {
    public interface Binder {
        void bind(State state);
    }

    /** What a row shows: the item, and whether the row can be used. */
    public static final class State {
        public final Object item;
        public final boolean enabled;

        public State(Object item, boolean enabled) {
            this.item = item;
            this.enabled = enabled;
        }
    }

    public final Binder binder;

    public CatalogItemViewHolder(View itemView, Binder binder) {
        super(itemView);
        this.binder = binder;
    }

    public State createState(Object item) {
        return new State(item, itemView.isEnabled());
    }
}
