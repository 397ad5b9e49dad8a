package launcher;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;

/** Starts an intent once the task it waited for has succeeded. */
public final class IntentLauncher {
    public final Context context;

    public IntentLauncher(Context context) {
        this.context = context;
    }

    public static void onTaskComplete(IntentLauncher launcher, Intent intent, Task<?> task) {
        if (task.isSuccessful()) launcher.context.startActivity(intent);
    }
}
