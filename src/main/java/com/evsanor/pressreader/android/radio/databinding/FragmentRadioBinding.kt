/*
 * Binds the radio screen's views from the fragment_radio layout, so callers reach them as typed
 * properties instead of searching the view tree. Every property is looked up once, when the
 * binding is built, and stays fixed to the view found then. inflate builds the layout and the
 * binding together. getRoot hands back the RelativeLayout the binding was built on.
 */
package com.evsanor.pressreader.android.radio.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.viewbinding.ViewBinding
import com.evsanor.chinapress.android.R

/** The radio screen (fragment_radio): page preview, toolbar and playback controls. */
class FragmentRadioBinding(private val rootView: RelativeLayout) : ViewBinding {
  /**
   * These lookups run in declaration order during construction, so the root must already hold
   * every id used below.
   */
  val articlePreviewSwitcher: ViewSwitcher = rootView.findViewById(R.id.article_preview_switcher)
  val radioToolbar: LinearLayout = rootView.findViewById(R.id.radio_toolbar)
  val radioToolbarClose: ImageButton = rootView.findViewById(R.id.radio_toolbar_close)
  val radioToolbarToc: ImageButton = rootView.findViewById(R.id.radio_toolbar_toc)
  val playbackControlStatus: TextView = rootView.findViewById(R.id.playback_control_status)
  val radioPlaybackProgress: SeekBar = rootView.findViewById(R.id.radio_playback_progress)
  val radioPlaybackPlayed: TextView = rootView.findViewById(R.id.radio_playback_played)
  val radioPlaybackLeft: TextView = rootView.findViewById(R.id.radio_playback_left)
  val playbackControlPrev: ImageButton = rootView.findViewById(R.id.playback_control_prev)
  val playbackControlRewind15: ImageButton = rootView.findViewById(R.id.playback_control_rewind15)
  val playbackControlPlay: ImageButton = rootView.findViewById(R.id.playback_control_play)
  val playbackControlSkip15: ImageButton = rootView.findViewById(R.id.playback_control_skip15)
  val playbackControlNext: ImageButton = rootView.findViewById(R.id.playback_control_next)
  val playbackControlSpeed: Button = rootView.findViewById(R.id.playback_control_speed)

  override fun getRoot() = rootView

  companion object {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRadioBinding {
      // The layout is inflated without attaching so that the cast gets the layout's own root, then
      // it is added by hand. If attachToParent is true but there is no parent, the view stays
      // unattached.
      val root = inflater.inflate(R.layout.fragment_radio, parent, false) as RelativeLayout
      if (attachToParent) parent?.addView(root)
      return FragmentRadioBinding(root)
    }
  }
}
