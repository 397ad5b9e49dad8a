package radio

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

/** What the radio's controls ask for. */
sealed class RadioAction {
  object Play : RadioAction()
  class Reset : RadioAction()
  object TogglePlayPause : RadioAction()
  object Stop : RadioAction()
  object PreviousArticle : RadioAction()
  object Pause : RadioAction()
  object NextArticle : RadioAction()
  object Rewind15 : RadioAction()
  object ChangeSpeed : RadioAction()
  class Skip(val seconds: Int) : RadioAction()
  class SeekTo(val position: Int) : RadioAction()
}

/** What the radio screen asks its model for. */
sealed class ViewAction {
  class Init(val owner: LifecycleOwner, val args: Bundle) : ViewAction()
  class LoadIssue(val issueCid: String, val issueDate: String) : ViewAction()
  class PlayArticle(val mediaId: String? = null) : ViewAction()
  object Release : ViewAction()
  object TogglePlayback : ViewAction()
}

/** Changes of the radio's state. */
sealed class RadioStateUpdate {
  /** Speech rate in percent (100 is normal). */
  class PlaybackRate(val rate: Int) : RadioStateUpdate()
}
