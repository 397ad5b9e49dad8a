package app.article;

import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

/** An item listed with an article that belongs to the article's home feed section. */
public class SectionMember {
    public HomeFeedSection section;
}
