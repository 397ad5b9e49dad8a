package articleui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import app.di4.AppContainer;

/** Text sizes and weights of the article text view, all moved by the user's font size step (2 sp a step). */
public final class ArticleTextStyle {
    public static final ArticleTextStyle INSTANCE = new ArticleTextStyle();
    public static final int BASE_FONT_SIZE = 16;
    public static final int STEP_SP = 2;

    /** Posted when the user changed the article font size. */
    public static final class ChangedEvent {
    }

    /** Steps the user can pick, smallest first. */
    public static final int MIN_STEP = -2, MAX_STEP = 4;

    /** Lets the user pick the font size step; the choice is stored and a ChangedEvent posted. */
    public void showSizeDialog(android.content.Context context) {
        CharSequence[] labels = new CharSequence[MAX_STEP - MIN_STEP + 1];
        for (int i = 0; i < labels.length; i++) labels[i] = (BASE_FONT_SIZE + STEP_SP * (MIN_STEP + i)) + " sp";
        int current = AppContainer.getInstance().getUserSettings().getFontSizeStep() - MIN_STEP;
        new android.app.AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, current, (dialog, which) -> {
                    AppContainer.getInstance().getUserSettings().preferences.edit().putInt("font_size_step", MIN_STEP + which).apply();
                    app.bus.EventBus.INSTANCE.post(new ChangedEvent());
                    dialog.dismiss();
                })
                .show();
    }

    public int getFontSizeDelta() {
        return STEP_SP * AppContainer.getInstance().getUserSettings().getFontSizeStep();
    }

    /** The user chose the app's body font for article text. */
    public boolean useBodyFont() {
        return AppContainer.getInstance().getUserSettings().preferences.getBoolean("use_body_font", false);
    }

    private void size(TextView view, int sp) {
        if (view != null) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp + getFontSizeDelta());
    }

    public void applyBodyStyle(TextView view) {
        size(view, BASE_FONT_SIZE);
        if (view != null) view.setLineSpacing(0f, 1.3f);
    }

    /** Title, subtitle, and any other text of the article (sized as body text); each may be null. */
    public void applyTitleStyles(TextView title, TextView subtitle, TextView text) {
        size(title, 24);
        if (title != null) title.setTypeface(Typeface.DEFAULT_BOLD);
        size(subtitle, 18);
        size(text, BASE_FONT_SIZE);
    }

    public void applyOnImageTitleStyle(TextView view) {
        applyTitleStyles(view, null, null);
        if (view != null) view.setTextColor(Color.WHITE);
    }

    public void applyCaptionStyle(TextView view) {
        size(view, 13);
    }

    public void applySecondaryStyle(TextView view) {
        size(view, 14);
    }
}
