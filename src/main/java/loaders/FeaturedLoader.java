package loaders;

import app.account.Resource;
import com.evsanor.pressreader.android.publications.model.FeaturedContent;
import java.util.List;

/** Holds the loading state of the featured content list. */
public class FeaturedLoader {
    public Resource<List<FeaturedContent>> featured = new Resource.Empty<>();
}
