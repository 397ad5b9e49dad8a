package ui.handlers;

import android.view.View;

/** A popup list of options, one of them selected; its adapter shows them. */
public final class OptionsPopup {
    public int selection = -1;
    public final OptionAdapter adapter = new OptionAdapter(this);

    /** Moves the selection from previous to position; a position already selected stays so. */
    public void select(int previous, int position) {
        if (previous != position) selection = position;
    }

    public static final class Option {
        public final boolean enabled;
        public final View.OnClickListener listener;

        public Option(boolean enabled, View.OnClickListener listener) {
            this.enabled = enabled;
            this.listener = listener;
        }
    }

    public static final class OptionAdapter {
        public final OptionsPopup owner;

        OptionAdapter(OptionsPopup owner) {
            this.owner = owner;
        }
    }
}
