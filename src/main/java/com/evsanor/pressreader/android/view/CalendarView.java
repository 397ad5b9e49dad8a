package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A month of days under a header with the month and arrows to the months around it. Days that
 * have an issue can be picked (a tap is handled by c_2, which marks the day and tells the
 * listener); today and the selected day are marked.
 */
public class CalendarView extends LinearLayout {
    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        /** Whether the title's latest issues are known, so that days can be picked; listeners without that check allow it. */
        default boolean hasLatestIssues() {
            return true;
        }
    }

    /** A listener that can refuse picking while the title's issues are not available. */
    public interface Listener extends OnDateSelectedListener {
        boolean isDateSelectionAvailable();
    }

    /** c_2's kind for a day tap. */
    public static final int DAY_CLICK = 28;

    public OnDateSelectedListener listener;
    public TextView selectedDay;
    public boolean showSelectedDate;
    public TextView dateLabel;
    public final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    public PopupWindow popup;
    public final View headerView;
    private final TextView monthLabel;
    private final LinearLayout days;
    private final Calendar month = Calendar.getInstance();
    private final SimpleDateFormat dayKey = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private final Set<String> issueDays = new HashSet<>();
    private Date selected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(arrow("<", -1));
        monthLabel = new TextView(context);
        monthLabel.setGravity(Gravity.CENTER);
        header.addView(monthLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(arrow(">", 1));
        headerView = header;
        addView(header);
        dateLabel = new TextView(context);
        dateLabel.setGravity(Gravity.CENTER);
        addView(dateLabel);
        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days);
        month.set(Calendar.DAY_OF_MONTH, 1);
        refresh();
    }

    private TextView arrow(String text, int step) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(24, 12, 24, 12);
        view.setOnClickListener(v -> {
            month.add(Calendar.MONTH, step);
            refresh();
        });
        return view;
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
        refresh();
    }

    /** The selected date (its month is shown), the days that have an issue, a label and whether the label shows the picked date. */
    public void setData(Date selected, List<IssueDateInfo> issueDates, String label, boolean showSelectedDate) {
        this.selected = selected;
        this.showSelectedDate = showSelectedDate;
        issueDays.clear();
        for (IssueDateInfo info : issueDates) {
            if (info.date != null) issueDays.add(dayKey.format(info.date));
        }
        if (selected != null) {
            month.setTime(selected);
            month.set(Calendar.DAY_OF_MONTH, 1);
        }
        dateLabel.setText(showSelectedDate && selected != null ? dateFormat.format(selected) : label);
    }

    /** Lays out the shown month's days again. */
    public void refresh() {
        monthLabel.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(month.getTime()));
        days.removeAllViews();
        selectedDay = null;
        boolean pickable = (listener == null || listener.hasLatestIssues()) && (!(listener instanceof Listener) || ((Listener) listener).isDateSelectionAvailable());
        Calendar day = (Calendar) month.clone();
        int lead = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        day.add(Calendar.DAY_OF_MONTH, -lead);
        LinearLayout row = null;
        for (int i = 0; i < 42 && (i % 7 != 0 || day.get(Calendar.MONTH) == month.get(Calendar.MONTH) || i == 0); i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                days.addView(row);
            }
            row.addView(dayView(day.getTime(), day.get(Calendar.MONTH) == month.get(Calendar.MONTH), pickable), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private View dayView(Date date, boolean inMonth, boolean pickable) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 12, 0, 12);
        if (!inMonth) return view;
        view.setText(String.valueOf(date.getDate()));
        view.setTag(date);
        boolean enabled = pickable && issueDays.contains(dayKey.format(date));
        view.setEnabled(enabled);
        view.setTextAppearance(DateUtils.isToday(date.getTime()) ? R.style.CalendarTD_Current : enabled ? R.style.CalendarTD_Enabled : R.style.CalendarTD_Disabled);
        if (selected != null && dayKey.format(selected).equals(dayKey.format(date))) {
            selectedDay = view;
            view.setSelected(true);
        }
        if (enabled) view.setOnClickListener(new com.appboy.ui.inappmessage.c_2(this, DAY_CLICK));
        return view;
    }
}
