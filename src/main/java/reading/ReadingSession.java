package reading;

import app.di4.AppContainer;

/** The reader's text settings for this session; restoreDefaults puts the font size back. */
public final class ReadingSession {
    public static final ReadingSession INSTANCE = new ReadingSession();

    public void restoreDefaults() {
        AppContainer.get().getUserSettings().preferences.edit().remove("font_size_step").apply();
    }
}
