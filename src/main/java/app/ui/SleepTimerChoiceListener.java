package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import app.config.Settings;
import app.di4.AppContainer;

/** The sleep-time choice of the reader's menu: the picked option is kept (also as "postpone_sleep") and the dialog closes. */
public final class SleepTimerChoiceListener implements DialogInterface.OnClickListener {
    public SleepTimerChoiceListener(Activity activity, int kind) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Settings settings = AppContainer.getInstance().getSleepTimer();
        settings.sleepTimeIndex = which;
        settings.postponeSleep = Settings.postponeSleepValues[which];
        settings.preferences.edit().putLong("postpone_sleep", settings.postponeSleep).apply();
        dialog.dismiss();
    }
}
