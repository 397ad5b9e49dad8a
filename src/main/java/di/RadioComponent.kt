/*
 * Sets the radio fragment's view model factory so that it creates RadioViewModel from the app
 * context; a shared instance sits in the companion.
 */
package di

import app.di4.AppContainer
import app.di4.ViewModelFactory
import javax.inject.Provider
import radio.RadioFragment
import radio.RadioViewModel

/** Gives the radio screen its view model factory. */
class RadioComponent {
  fun inject(fragment: RadioFragment) {
    fragment.viewModelProvider = ViewModelFactory(mapOf(
      RadioViewModel::class.java to Provider { RadioViewModel(AppContainer.getInstance().context) }
    ))
  }

  companion object {
    @JvmField
    val component = RadioComponent()
  }
}
