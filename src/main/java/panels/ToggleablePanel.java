package panels;

import android.view.View;

/** A panel whose content is shown and hidden by its header. */
public class ToggleablePanel {
    public final View contentView;

    public ToggleablePanel(View header, View contentView) {
        this.contentView = contentView;
        header.setOnClickListener(new com.appboy.ui.inappmessage.views.a_2(this, 26));
    }

    public void show() {
        contentView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        contentView.setVisibility(View.GONE);
    }
}
