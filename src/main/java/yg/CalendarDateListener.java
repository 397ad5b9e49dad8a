package yg;

import com.evsanor.pressreader.android.view.CalendarView;

import java.util.Date;

import zn.Pair;

/** A date picked in a title's calendar becomes the view model's selected date. */
public final class CalendarDateListener implements CalendarView.OnDateSelectedListener {
    public final IssueCalendarViewModel viewModel;
    public final Pair key;

    public CalendarDateListener(IssueCalendarViewModel viewModel, Pair key) {
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public void onDateSelected(Date date) {
        viewModel.selectedDate.l(date);
    }
}
