/*
 * Moves the player to the seek bar position only on user drags, using the progress value directly
 * as milliseconds, which matches VideoView setting the bar's maximum to the player's duration.
 */
package com.evsanor.pressreader.android.view

import android.media.MediaPlayer
import android.widget.SeekBar

class ProgressSeekListener(private val player: MediaPlayer) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            player.seekTo(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // do nothing
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // do nothing
    }
}
