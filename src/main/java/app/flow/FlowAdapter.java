package app.flow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of the reading flow's list of pages; its page rows are app.pages.PageHolder.
 */
public abstract class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
