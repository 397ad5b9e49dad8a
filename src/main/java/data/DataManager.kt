package data

import android.content.Context
import app.account.ServiceHolder
import app.account.StorageUtils
import app.bus.EventBus
import app.events.LoginEvent
import app.events.UserChangedEvent
import app.notifications.ServiceEvent
import app.storage.ServiceStore
import settings.ScreenSettings
import java.io.File

/**
 * Clears the app's data by level: 0 the caches, 1 also the downloaded issues, 2 also the
 * sign-ins and every setting.
 */
class DataManager(val context: Context, val accountManager: ServiceHolder, val storageSettings: ScreenSettings) {
  fun clear(level: Int) {
    if (level < 0) return
    StorageUtils.getCacheDir().deleteRecursively()
    context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    if (level >= 1) {
      File(StorageUtils.getDataDir(false), "issues").deleteRecursively()
      // Each issue's own folder goes too (one moved to other storage is not under the data folder),
      // and the library forgets the issues whose files are gone, so no tile opens them.
      app.di4.AppContainer.getInstance().deviceInfo.issues.forEach { it.ownDir.deleteRecursively(); it.deleteFromDatabase() }
    }
    if (level >= 2) {
      accountManager.clear()
      storageSettings.store.settings.resetAccount()
      // The running app signs out too: each service reads back the sign-in just removed, as a start does, its
      // account loads again (ServiceEvent), the app hears of the change (LoginEvent 0, as resetAll posts it) and
      // the guest's products load (UserChangedEvent).
      accountManager.services.values.forEach { ServiceStore.load(context, it); it.profile = null; EventBus.INSTANCE.post(ServiceEvent(it)) }
      EventBus.INSTANCE.post(LoginEvent(0))
      EventBus.INSTANCE.post(UserChangedEvent())
      storageSettings.store.settings.reset()
    }
    // Last: its LoginEvent 2 has the splash ask the server again, after a level 2 has taken the token away.
    storageSettings.resetAllCaches()
  }
}
