package reading;

import androidx.lifecycle.MutableLiveData;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.reading.nativeflow.views.NewspaperListView;

import java.util.ArrayList;
import java.util.List;

/** The titles of the reader's strip and the one picked; observers of selection hear a pick when notify is set. */
public class ReadingPresenter implements NewspaperListView.Listener {
    public final List<Newspaper> newspapers = new ArrayList<>();
    public final MutableLiveData<Newspaper> selection = new MutableLiveData<>();
    public Newspaper selected;

    public void selectNewspaper(Newspaper newspaper, boolean notify) {
        selected = newspaper;
        if (notify) selection.setValue(newspaper);
    }
}
