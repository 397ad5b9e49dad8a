package intents;

import android.content.Intent;

import app.di4.AppContainer;

/** Starts what an intent asks for from the app's context. */
public final class IntentRouter {
    public static void route(Intent intent) {
        AppContainer.getInstance().context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
