package xh;

import android.media.MediaPlayer;
import android.view.View;

import com.evsanor.pressreader.android.view.VideoView;

/** The play button: pauses a playing medium, else (re)starts it. */
public final class PlayClickListener implements View.OnClickListener {
    public final MediaPlayer player;
    public final VideoView view;

    /** The prepared listener that made it is not needed once the player is prepared. */
    public PlayClickListener(MediaPlayer player, VideoView view, MediaPlayer.OnPreparedListener preparedBy) {
        this.player = player;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (player.isPlaying()) {
            player.pause();
            view.mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        } else {
            view.completed = false;
            player.start();
            view.mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
            view.mFloatPlayButton.setVisibility(View.GONE);
        }
    }
}
