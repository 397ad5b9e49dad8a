package app.accounts.consent

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The user's e-mail consents (news digest, offers). A choice that can't be saved is sent back on
 * optionFlow with the state the switch must return to.
 */
class EmailConsentViewModel(context: Context) : ViewModel() {
    enum class Option { NEWS, PROMO }

    private val preferences = context.getSharedPreferences("email_consent", Context.MODE_PRIVATE)

    val optionChannel = Channel<Pair<Option, Any>>(Channel.UNLIMITED)
    val optionFlow: Flow<Pair<Option, Any>> = optionChannel.receiveAsFlow()

    fun onOptionSelected(option: Option, enabled: Boolean) {
        viewModelScope.launch {
            if (!preferences.edit().putBoolean(option.name, enabled).commit()) {
                SelectionUpdater(this@EmailConsentViewModel, option, enabled).update()
            }
        }
    }
}
