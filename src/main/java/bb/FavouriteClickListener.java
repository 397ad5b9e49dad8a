package bb;

import android.view.View;

import com.evsanor.pressreader.android.NewspaperView;

/** The reader toolbar's favourite button: adds or removes the title from the favourites when it may. */
public final class FavouriteClickListener implements View.OnClickListener {
    public final NewspaperView view;
    public final boolean enabled;

    public FavouriteClickListener(NewspaperView view, boolean enabled) {
        this.view = view;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {
        if (enabled) view.toggleFavourite();
    }
}
