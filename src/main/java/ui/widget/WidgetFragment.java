package ui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evsanor.chinapress.android.R;

import app.base.ReaderFragment;

/**
 * The consent (GDPR) screen; the host is told when the user accepts, and the screen leaves its router.
 */
public class WidgetFragment extends ReaderFragment {
    public Listener listener;

    public interface Listener {
        void onGdprAccepted();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_widget_gdpr, container, false);
        view.findViewById(R.id.gdpr_accept).setOnClickListener(v -> {
            getParentFragmentManager().popBackStackImmediate();
            if (listener != null) {
                listener.onGdprAccepted();
            }
        });
        return view;
    }
}
