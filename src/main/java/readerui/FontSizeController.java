package readerui;

import app.di4.AppContainer;

/** The reader's font size as a step from the default, stored in the user's settings. */
public final class FontSizeController {
    public void setStep(int step) {
        AppContainer.get().getUserSettings().preferences.edit().putInt("font_size_step", step).apply();
    }
}
