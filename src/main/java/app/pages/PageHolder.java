package app.pages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page row of the reading flow. Its offset is how far (px) the row's top lies below the load line
 * (three quarters down the list); the page loads once the row reaches the line (offset 0).
 */
public abstract class PageHolder extends RecyclerView.ViewHolder {
    public int offset = -1;

    public PageHolder(View itemView) {
        super(itemView);
    }

    public void setOffset(int offset) {
        if (this.offset != offset) {
            this.offset = offset;
            if (offset == 0) {
                loadPage();
            }
        }
    }

    protected abstract void loadPage();
}
