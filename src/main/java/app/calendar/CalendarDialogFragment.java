package app.calendar;

import androidx.fragment.app.DialogFragment;

/** Picks an issue date in a calendar dialog. */
public class CalendarDialogFragment extends DialogFragment {
}
