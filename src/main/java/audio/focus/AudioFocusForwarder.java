/*
 * Forwards each Android audio focus change code to the AudioFocusManager.Listener given at
 * construction, and does nothing when that listener is null.
 */
package audio.focus;

import android.media.AudioManager;

public final class AudioFocusForwarder implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager.Listener listener;

    public AudioFocusForwarder(AudioFocusManager.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        AudioFocusManager.Listener c = this.listener;
        if (c != null) {
            c.onAudioFocusChange(i);
        }
    }
}
