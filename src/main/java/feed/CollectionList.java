package feed;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.ArrayList;

/** The collections of a profile (profileId null for the edition's own). */
public final class CollectionList extends ArrayList<Collection> {
    public String profileId;
}
