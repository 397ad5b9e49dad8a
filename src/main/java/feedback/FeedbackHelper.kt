package feedback

import android.app.Activity
import android.os.Build
import androidx.core.app.ShareCompat
import com.evsanor.chinapress.android.R

object FeedbackHelper {
  /** Opens an email to the feedback address with the app version and device in its subject. */
  @JvmStatic
  fun openFeedback(activity: Activity, text: String?) {
    val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
    ShareCompat.IntentBuilder(activity)
      .setType("message/rfc822")
      .setEmailTo(arrayOf(activity.getString(R.string.feedback_email)))
      .setSubject(activity.getString(R.string.feedback_subject, activity.getString(R.string.app_name), version, Build.MODEL))
      .setText(text)
      .startChooser()
  }
}
