package bb;

import androidx.appcompat.app.AppCompatActivity;

import app.config.Settings;
import app.di4.AppContainer;

import com.evsanor.chinapress.android.R;

/**
 * Base of the app's activities.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Applies the theme stored in the user's settings; call before the views are inflated. */
    public void applyTheme() {
        boolean dark = AppContainer.getInstance().getSettings().getTheme() == Settings.Theme.DARK;
        setTheme(dark ? R.style.Theme_Pressreader : R.style.Theme_Pressreader_Light);
    }

    /** Asks before an issue is downloaded over mobile data; the action runs on yes. */
    public void confirmThen(Runnable action, app.library.Issue issue) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(issue.getTitle())
                .setMessage(R.string.confirm_mobile_download)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> action.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Fetches an issue again in the background (asking first when not on Wi-Fi), then runs onLoaded here. */
    public void ensureIssueLoaded(Runnable onLoaded, app.library.Issue issue) {
        Runnable load = () -> io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(() -> {
            issue.onDownloadStarted();
            runOnUiThread(onLoaded);
        });
        if (app.account.NetworkUtils.isWifiConnected()) load.run();
        else confirmThen(load, issue);
    }

    /** Makes this activity's resources follow the process locale, which the app may have changed. */
    public void setLocale() {
        android.content.res.Configuration config = getResources().getConfiguration();
        config.setLocale(java.util.Locale.getDefault());
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    public android.app.Dialog progressDialog;

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
