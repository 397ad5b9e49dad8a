package readerui;

import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

/** Opens the feed section of a tag the reader chose. */
public interface TagSelectionListener {
    void openSection(HomeFeedSection section);
}
