package app.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.ReaderFragment;
import com.appboy.ui.inappmessage.IndexedClickListener;

/** A page of the main router whose tap opens the home screen there (IndexedClickListener kind 9). */
public class MainFragment extends ReaderFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setOnClickListener(new IndexedClickListener(this, 9));
        return view;
    }
}
