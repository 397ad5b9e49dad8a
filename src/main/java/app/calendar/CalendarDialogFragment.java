/*
 * Shows a CalendarView as a dialog fragment's whole content, keeping it in calendarView for other
 * code.
 */
package app.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.evsanor.pressreader.android.view.CalendarView;

/** Picks an issue date in a calendar dialog. */
public class CalendarDialogFragment extends DialogFragment {
    public CalendarView calendarView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null until onCreateView runs; each recreated view replaces it.
        return calendarView = new CalendarView(inflater.getContext(), null);
    }
}
