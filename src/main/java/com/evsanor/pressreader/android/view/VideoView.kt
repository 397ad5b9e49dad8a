/*
 * Plays a video or audio URL in the platform VideoView with a custom control panel. The init block
 * inflates the layout and looks up every control. play() starts loading, adjusts the controls for
 * audio or forced full screen, and waits until the player reports it is prepared before wiring the
 * play, full-screen, seek and completion listeners, because each of them needs the MediaPlayer.
 * From then on a self-rescheduling runnable refreshes the time label and seek bar once a second.
 */
package com.evsanor.pressreader.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.RectF
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import bb.MediaSource

import com.evsanor.chinapress.android.R

import jl.CompletionListener
import jl.FullScreenClickListener

import app.util.DisplayUtils

import app.article.MediaAnalytics.MediaKind

import radio.TouchListener

import app.di4.AppContainer

import xh.PlayClickListener

@SuppressLint("ViewConstructor")
internal class VideoView(
    context: Context, forceFullScreen: Boolean, isAudio: Boolean,
    listener: BaseVideoView.Listener, private val analyticsData: MediaSource
) : BaseVideoView(context) {
    lateinit var mVideoView: android.widget.VideoView
    lateinit var mControlPanel: LinearLayout
    lateinit var mProgressText: TextView
    lateinit var mProgressSeekBar: SeekBar
    lateinit var mPlayButton: ImageView
    lateinit var mFullScreenButton: ImageView
    lateinit var mFloatPlayButton: ImageView
    lateinit var mAudioLogo: ImageView
    lateinit var mLoaingIndicator: View

    private val eventTracker = AppContainer.getInstance().analyticsTracker
    private val audio: Boolean = isAudio

    /**
     * Formats the current position as m:ss; for example 125000 ms gives 2 minutes and 5 seconds,
     * shown as 2:05. It then mirrors the same position on the seek bar.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            val ms = mVideoView.getCurrentPosition()
            val _minutes = ms / (1000 * 60)
            val _seconds = ms / 1000 % 60
            mProgressText.setText(String.format("%d:%02d", _minutes, _seconds))
            mProgressSeekBar.setProgress(mVideoView.getCurrentPosition())
            // Reposts itself, so the refresh repeats every second once it is first posted from
            // onPrepared.
            mProgressSeekBar.postDelayed(this, 1000)
        }
    }

    init {
        mForceFullScreen = forceFullScreen
        mOnCancelListener = listener
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.video_view, this)
        mVideoView = findViewById(R.id.video_view)
        mControlPanel = findViewById(R.id.control_panel)
        mProgressText = findViewById(R.id.progress_text)
        mProgressSeekBar = findViewById(R.id.progress_seekbar)
        mPlayButton = findViewById(R.id.play)
        mFullScreenButton = findViewById(R.id.full_screen)
        mFloatPlayButton = findViewById(R.id.float_play)
        mAudioLogo = findViewById(R.id.logo)
        mLoaingIndicator = findViewById(R.id.loading_indicator)
        // Tints the seek bar's progress drawable grey by multiplying its colours.
        mProgressSeekBar.getProgressDrawable().setColorFilter(
            getResources().getColor(R.color.grey_3),
            PorterDuff.Mode.MULTIPLY
        )
    }

    /**
     * Does nothing here; the size comes from the layout or from the forced full-screen branch of
     * play.
     */
    override fun updateRect(viewRect: RectF) {}
    override fun play(videoUrl: String) {
        mVideoView.setVideoPath(videoUrl)
        val attach = true
        mVideoView.requestFocus()
        mVideoView.start()
        mFloatPlayButton.setVisibility(View.GONE)
        mPlayButton.setImageResource(android.R.drawable.ic_media_pause)
        // Audio mode shows the panel, a loading indicator and the logo, and hides the play and
        // full-screen buttons until preparation. It also makes the video surface transparent
        // unless the view is forced full screen.
        if (audio) {
            mControlPanel.setVisibility(View.VISIBLE)
            mLoaingIndicator.setVisibility(View.VISIBLE)
            mPlayButton.setVisibility(View.GONE)
            mFullScreenButton.setVisibility(View.GONE)
            mAudioLogo.setVisibility(View.VISIBLE)
            if (!mForceFullScreen) {
                mVideoView.setAlpha(0f)
            }
        }
        // The controls are wired here because each listener needs the prepared MediaPlayer; this
        // is also where the loading indicator is hidden and the play button shown again.
        mVideoView.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: MediaPlayer) {
                mLoaingIndicator.setVisibility(View.GONE)
                mPlayButton.setVisibility(View.VISIBLE)
                setOnTouchListener(TouchListener(this@VideoView))
                // Setting the maximum to the duration in ms keeps seek bar progress in the same
                // unit as getCurrentPosition and seekTo.
                mProgressSeekBar.setMax(mediaPlayer.duration)
                mProgressSeekBar.postDelayed(progressUpdater, 1000)
                mPlayButton.setOnClickListener(PlayClickListener(mediaPlayer, this@VideoView, this))
                mFloatPlayButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        startPlayback()
                    }
                })
                mFullScreenButton.setOnClickListener(FullScreenClickListener(this@VideoView))
                mProgressSeekBar.setOnSeekBarChangeListener(ProgressSeekListener(mediaPlayer))
                mediaPlayer.setOnCompletionListener(CompletionListener(this@VideoView))
                val mediaKind: MediaKind = if (audio) MediaKind.audio else MediaKind.video
                // Reports a firstStart playback event, tagged audio or video, with the source's
                // id, name and type each time the player is prepared.
                eventTracker.trackPlayback(
                    mediaKind,
                    "firstStart",
                    analyticsData.sourceId,
                    analyticsData.sourceName,
                    analyticsData.sourceType
                )
            }

            // Resumes from the floating play button and switches the main button to its pause
            // icon.
            private fun startPlayback() {
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause)
                mVideoView.start()
                mFloatPlayButton.setVisibility(View.GONE)
            }
        })
        // Forced full screen sizes this view to the whole screen at the top left corner and marks
        // it as full screen.
        if (mForceFullScreen) {
            mFullScreenButton.setImageResource(R.drawable.am_fullscreen_collapse)
            mFullScreen = true
            val size: Point = DisplayUtils.getScreenSize(getContext())
            val params = CoordinatorLayout.LayoutParams(size.x, size.y)
            params.leftMargin = DEFAULT_ZERO
            params.topMargin = DEFAULT_ZERO
            setLayoutParams(params)
        }
        attached = attach
    }

    override fun isFullScreen(): Boolean {
        // Forced full screen counts as full screen even when the toggle flag is false.
        return mForceFullScreen || mFullScreen
    }

    /**
     * Only stops playback; this view is not removed from the parent here.
     */
    override fun detach(parentView: ViewGroup) {
        mVideoView.stopPlayback()
    }

    companion object {
        private const val DEFAULT_ZERO = 0

    }
}
