package app.accounts.consent;

import android.content.DialogInterface;

import androidx.appcompat.widget.h_2;

import app.di4.AppContainer;

/** Stores the cleanup choice picked in the dialog (0 never, else the choice's number of back issues) and closes it. */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final h_2 choices;

    public ChoiceClickListener(h_2 choices, int kind) {
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int period = which == 0 ? 0 : ((int[]) choices.a)[which - 1];
        AppContainer.getInstance().getAppSettings().preferences.edit().putInt("cleanup_period", period).apply();
        dialog.dismiss();
    }
}
