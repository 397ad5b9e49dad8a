package core

import app.config.Settings
import app.di4.AppContainer
import library.Library

/** The app container's services under the names the radio screen asks for. */
class ServiceLocator private constructor(private val container: AppContainer) {
  fun userSettings(): Settings = container.getSettings()

  /** Where downloaded issues are looked up. */
  fun issueRepository(): Library = container.getDeviceInfo()

  companion object {
    @JvmStatic
    fun instance() = ServiceLocator(AppContainer.getInstance())
  }
}
