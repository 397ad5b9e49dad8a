package audio.focus;

/** Audio focus of the app's players. */
public final class AudioFocusManager {
    /** Hears the focus changes a player's AudioFocusForwarder passes on. */
    public interface Listener {
        void onAudioFocusChange(int focusChange);
    }
}
