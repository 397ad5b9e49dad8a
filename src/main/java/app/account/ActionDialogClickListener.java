/*
 * Handles a dialog button click in one of three ways, picked by the action code given at
 * construction: a one-time retry, gathering logs, or choosing a storage folder. The two payload
 * objects are cast to the types that action needs, so a mismatched action and payload fails with a
 * ClassCastException only when a button is clicked. The log and storage branches always dismiss
 * the dialog. The retry branch dismisses only on the first click, and only while the activity is
 * not finishing.
 */
package app.account;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import articles.ContextConsumer;
import app.util.DateFormats;
import dialogs.StorageDialogListener;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import logs.LogCollector;
import mappers.MapFunctions;
import observers.ConsumerObserver;
import reactive.Dispatcher;
import reactive.Task;
import reactiveops.CallableTask;
import reactiveops.MappedTask;
import runtime.NullChecks;
import schedulers.SchedulerPool;
import settings.SettingsFragment;
import settingsactions.StorageChoiceListener;
import model.StorageLocation;
import adapter.StorageAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.evsanor.chinapress.android.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

/**
 * The action decides what first and second hold. Action 0 expects ConnectionCallback and
 * BooleanFlag, action 1 Context and CompositeDisposable, and any other StorageAdapter and
 * SettingsFragment.
 */
public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public ActionDialogClickListener(Object obj, Object obj2, int i) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                ConnectionCallback connectionCallback = (ConnectionCallback) this.first;
                BooleanFlag booleanFlag = (BooleanFlag) this.second;
                Objects.requireNonNull(connectionCallback);
                // The flag is set before the finishing check, so a click on a finishing activity
                // still uses up the retry, and every later click does nothing.
                if (!(Boolean) booleanFlag.value) {
                    booleanFlag.value = Boolean.TRUE;
                    if (!connectionCallback.activity.isFinishing()) {
                        dialogInterface.dismiss();
                        // inProgress is cleared before retry() runs, so retry() finds no attempt
                        // marked as running.
                        connectionCallback.inProgress = false;
                        connectionCallback.retry();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Context context = (Context) this.first;
                CompositeDisposable disposableBag = (CompositeDisposable) this.second;
                NullChecks.checkParameter(context, "$context");
                // Length 1 is Toast.LENGTH_LONG. The toast appears at once, while the collected
                // logs arrive later through the observer.
                Toast.makeText(context, context.getResources().getString(R.string.gathering_logs), 1).show();
                LogCollector logCollector = LogCollector.INSTANCE;
                // The chain runs the collector as a callable on the background dispatcher and maps
                // its result with the LOGS mapper, also in the background. Only the final value is
                // delivered on the Android main thread to the observer's two context-bound
                // callbacks.
                Task collectTask = new CallableTask<>(logCollector);
                SimpleDateFormat dateFormat = DateFormats.DEFAULT;
                Dispatcher background = SchedulerPool.BACKGROUND;
                Task collectInBackground = collectTask.runOn(background);
                MapFunctions mapper = MapFunctions.LOGS;
                Task result = new MappedTask<>(collectInBackground, mapper).runOn(background).deliverOn(AndroidSchedulers.mainThread());
                ConsumerObserver observer = new ConsumerObserver<>(new ContextAction(context, 8), new ContextConsumer(context, 7));
                result.subscribe(observer);
                // Adding the observer to the bag lets its owner cancel a pending collection by
                // disposing the bag. With a null bag, the subscription runs until it ends.
                if (disposableBag != null) {
                    disposableBag.add(observer);
                }
                dialogInterface.dismiss();
                return;
            default:
                StorageAdapter adapter = (StorageAdapter) this.first;
                SettingsFragment settingsFragment = (SettingsFragment) this.second;
                NullChecks.checkParameter(adapter, "$adapter");
                NullChecks.checkParameter(settingsFragment, "this$0");
                // The dialog closes before the row is read, so it closes even when the clicked row
                // holds no StorageLocation.
                dialogInterface.dismiss();
                Object obj = adapter.getItem(i).data;
                if (obj instanceof StorageLocation) {
                    StorageLocation location = (StorageLocation) obj;
                    // The default location becomes a null directory, and that null is what the
                    // move prompt and setStorageDirectory receive.
                    File file = location.isDefault ? null : location.directory;
                    // If the storage model already holds content, the user is asked about moving
                    // files, and the yes and no listeners get the same target. Otherwise the
                    // folder switches at once and the settings view is refreshed.
                    if (!settingsFragment.getStorageModel().storage.isEmpty()) {
                        androidx.fragment.app.FragmentActivity activity = settingsFragment.getActivity();
                        if (activity != null) {
                            // The prompt is built only while the fragment has an activity. A
                            // detached fragment drops the choice.
                            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity, R.style.Theme_Pressreader_Info_Dialog_Alert);
                            builder.j(R.string.data_storage_path);
                            builder.a.f = settingsFragment.getString(R.string.do_you_want_move_files) + '\n' + location.displayPath;
                            builder.g(R.string.btn_yes, new StorageChoiceListener(settingsFragment, file, 1));
                            builder.d(R.string.btn_no, new StorageDialogListener(settingsFragment, file, 5));
                            builder.a().show();
                            return;
                        }
                        return;
                    }
                    settingsFragment.getStorageModel().setStorageDirectory(file);
                    settingsFragment.refreshStorage();
                    return;
                }
                return;
        }
    }
}
