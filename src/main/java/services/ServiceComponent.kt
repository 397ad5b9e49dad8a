package services

import android.content.Context
import android.content.Intent
import android.net.Uri

/** App-wide services the screens reach without injection. */
class ServiceComponent {
  val navigator = Navigator()

  /** Opens addresses outside the app. */
  class Navigator {
    fun openUrl(context: Context, url: String) {
      context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
  }

  companion object {
    private val instance = ServiceComponent()

    @JvmStatic
    fun get() = instance
  }
}
