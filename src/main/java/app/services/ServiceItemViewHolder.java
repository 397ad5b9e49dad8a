package app.services;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the services list with the service's logo. */
public final class ServiceItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView logoView;

    public ServiceItemViewHolder(View itemView, ImageView logoView) {
        super(itemView);
        this.logoView = logoView;
    }
}
