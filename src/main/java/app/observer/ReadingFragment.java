package app.observer;

import app.base.ReaderFragment;

/** A reading screen whose button opens its external link, or else its dialog. */
public abstract class ReadingFragment extends ReaderFragment {
    public static final class Config {
        public String externalLink = "";
        public boolean showDialog;
    }

    public static final class Model {
        public final Config config = new Config();
    }

    public abstract Model getViewModel();
}
