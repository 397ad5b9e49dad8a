package helpers

import android.content.Context
import settings.ScreenSettings

/** What the storage dialog needs: the context for texts and volumes, and the chosen storage. */
class SettingsStorageHelper(val context: Context, val storageSettings: ScreenSettings)
