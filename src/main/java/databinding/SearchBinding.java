package databinding;

import android.view.ViewGroup;

/** A search screen's binding: the row its suggestions go in. */
public interface SearchBinding {
    ViewGroup getSuggestions();
}
