package app.calendar;

import androidx.fragment.app.Fragment;

import app.billing.Subscription;

/** The order calendar: picks the issue date to order under a subscription. */
public class CalendarFragment extends Fragment {
    public Subscription subscription;

    public Subscription getSubscription() {
        return subscription;
    }
}
