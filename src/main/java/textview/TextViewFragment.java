package textview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import textmodel.TextModel;

/** The text view: shows its model's text; render() shows it again after the model changed. */
public class TextViewFragment extends Fragment {
    public static final int DEFAULT_ID = View.NO_ID;
    public final TextModel textModel = new TextModel();
    public TextView textView;

    public TextModel getTextModel() {
        return textModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textView = new TextView(inflater.getContext());
        render();
        return textView;
    }

    public void render() {
        if (textView != null) textView.setText(textModel.text);
    }

    /** Runs the action on the main thread after the current work. */
    public void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
