package time;

import clock.Clock;

/** The default link extender: links stay as they are. */
public final class DefaultClock implements Clock {
}
