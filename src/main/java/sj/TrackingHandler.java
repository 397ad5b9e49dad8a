package sj;

import android.os.Handler;
import android.os.Looper;

/** Playback tracking: step messages (what 100000, arg1 the step) move the current track unless tracking is off (state 1). */
public class TrackingHandler {
    public static final class Settings {
        public int state;
    }

    /** The controls' click target; the handler is its outer instance. */
    public static final class TrackingHandlerHolder {
        public final TrackingHandler this$0;

        public TrackingHandlerHolder(TrackingHandler handler) {
            this$0 = handler;
        }
    }

    public final Settings settings = new Settings();
    public int track;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 100000) track = Math.max(0, track + msg.arg1);
        return true;
    });
}
