/*
 * Builds the settings screens' view models from the app container. Holder keeps one component,
 * created on the first get. DaggerSettingsComponent creates the translation repository, the
 * settings store and the screen settings lazily: each is built on first use and then shared by
 * every view model the factory makes. The factory maps the SettingsAllViewModel and
 * AutoTranslateViewModel classes to their creators.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di4.AppContainer
import app.di4.ViewModelFactory
import data.DataManager
import javax.inject.Provider
import library.MyLibraryCatalog
import settings.ScreenSettings
import settings.autotranslate.AutoTranslateViewModel
import settings.SettingsAllViewModel
import settings.app.AppSettingsStore
import settings.app.AppSettingsStoreFactory
import settings.app.MirovikGate
import translation.TranslationRepository

/** What the settings screens are built from. */
interface SettingsComponent {
  val viewModelFactoryProvider: Provider<ViewModelProvider.Factory>

  /** The one settings component, built from the app container on first use. */
  object Holder {
    private var component: SettingsComponent? = null

    @JvmStatic
    fun get(): SettingsComponent = component ?: DaggerSettingsComponent(AppContainer.getInstance()).also { component = it }

    @JvmStatic
    fun getComponent() = get()
  }
}

typealias SettingsComponentImpl = DaggerSettingsComponent

class DaggerSettingsComponent(val appComponent: AppContainer) : SettingsComponent {
  val translationRepository by lazy { TranslationRepository(appComponent.getSettings()) }
  private val store by lazy {
    // The store's library-catalog supplier makes and refreshes a new MyLibraryCatalog each time it
    // is called.
    AppSettingsStoreFactory(
      { appComponent.getSettings() }, { appComponent.getAppConfiguration() }, { MyLibraryCatalog().apply { refresh() } },
      { translationRepository }, { appComponent.generalInfo }
    ).get() as AppSettingsStore
  }
  private val screenSettings by lazy { ScreenSettings(store, appComponent.getDebugSettings()) }
  /**
   * Hands out the same lazily built ScreenSettings that the view models receive.
   */
  val storageSettingsProvider = Provider { screenSettings }
  val accountManagerProvider = Provider { appComponent.getServiceHolder() }
  val hotspotManagerProvider = Provider { appComponent.getHotspotManager() }

  /**
   * Every get builds a new factory, but all of them share this component's screenSettings and
   * translationRepository.
   */
  override val viewModelFactoryProvider = Provider<ViewModelProvider.Factory> {
    ViewModelFactory(mapOf(
      SettingsAllViewModel::class.java to Provider {
        SettingsAllViewModel(
          appComponent.getDebugSettings(), MirovikGate(appComponent.getHotspotManager()), screenSettings, appComponent.getHotspotManager(),
          DataManager(appComponent.context, appComponent.getServiceHolder(), screenSettings)
        )
      },
      AutoTranslateViewModel::class.java to Provider { AutoTranslateViewModel(translationRepository) }
    ))
  }
}
