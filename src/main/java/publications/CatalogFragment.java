package publications;

import app.base.ReaderFragment;

/**
 * The catalog of publications. Main hands it the results of the sign-in it starts.
 */
public class CatalogFragment extends ReaderFragment {
}
