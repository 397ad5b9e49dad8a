/*
 * Runs when the video reaches its end. It marks the player as completed, sets the play button back
 * to the play icon and shows the floating play button again.
 */
package jl;

import android.media.MediaPlayer;
import android.view.View;

import com.evsanor.pressreader.android.view.VideoView;

/** Playback reached the end: the player shows its play buttons again. */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoView view;

    public CompletionListener(VideoView view) {
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        view.completed = true;
        view.mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        view.mFloatPlayButton.setVisibility(View.VISIBLE);
    }
}
