/*
 * Handles a click on one option row of a popup. An enabled option first becomes the popup's
 * selection at this row's position, with the previous selection passed along, and then the click
 * is forwarded to the option's own listener. Clicks on disabled options are ignored.
 */
package ui.handlers;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final OptionsPopup.OptionAdapter adapter;
    public final OptionsPopup.Option option;
    public final int position;

    public ItemClickListener(OptionsPopup.OptionAdapter adapter, OptionsPopup.Option option, int position) {
        this.adapter = adapter;
        this.option = option;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        OptionsPopup.OptionAdapter adapter = this.adapter;
        OptionsPopup.Option option = this.option;
        int position = this.position;
        // Selection and forwarding both depend on the same enabled flag.
        if (option.enabled) {
            OptionsPopup popup = adapter.owner;
            popup.select(popup.selection, position);
            option.listener.onClick(view);
        }
    }
}
