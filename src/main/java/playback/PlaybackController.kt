package playback

import android.os.Handler
import android.os.Looper

/** Playback of a list of tracks; skip messages (what 100000, arg1 the step) move to another track while one is current. */
class PlaybackController(private val trackCount: Int) {
    class State {
        /** The current track, -1 while none is. */
        var index = -1
    }

    /** The play controls' click target; the controller is its outer instance. */
    class ControlsListener(@JvmField val `this$0`: PlaybackController)

    val state = State()

    val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 100000 && state.index != -1) state.index = (state.index + msg.arg1).coerceIn(0, trackCount - 1)
        true
    }
}
