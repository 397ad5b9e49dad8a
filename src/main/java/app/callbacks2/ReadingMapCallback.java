package app.callbacks2;

import com.evsanor.pressreader.android.NewspaperView;

/** Hands the reader's render view changes on to the reading map: the part of the pages on screen is saved again. */
public final class ReadingMapCallback implements Runnable {
    public final NewspaperView view;

    public ReadingMapCallback(NewspaperView view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!view.isFinishing()) view.saveReadingMap();
    }
}
