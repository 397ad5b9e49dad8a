package listeners;

import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

/** Told when a gift newspaper can be opened, or when the user must sign in first. */
public interface NewspaperInfoListener {
    void onLoginRequired();

    void onOpenNewspaper(NewspaperInfo info);
}
