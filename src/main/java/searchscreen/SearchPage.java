/*
 * The search screen fragment; Content groups the views it exposes, which here is just its search
 * view.
 */
package searchscreen;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.search.SearchView;

/** The search screen; content holds its views. */
public class SearchPage extends Fragment {
    public Content content;

    public static final class Content {
        public final SearchView searchView;

        public Content(SearchView searchView) {
            this.searchView = searchView;
        }
    }
}
