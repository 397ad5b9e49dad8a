package reader;

/** Drives one reader screen; ScreenFactory hands out a screen's presenter or list adapter as one. */
public interface ReaderPresenter {
}
