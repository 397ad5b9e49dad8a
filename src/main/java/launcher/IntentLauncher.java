package launcher;

import android.content.Context;
import android.content.Intent;
import app.callbacks.TaskHandle;

/** Starts an intent once the task it waited for has succeeded. */
public final class IntentLauncher {
    public final Context context;

    public IntentLauncher(Context context) {
        this.context = context;
    }

    public static void onTaskComplete(IntentLauncher launcher, Intent intent, TaskHandle task) {
        if (task.task.isSuccessful()) launcher.context.startActivity(intent);
    }
}
