package app.accounts

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** Account screens' state; events emits true each time the user's profile was updated. */
class AccountsViewModel : ViewModel() {
    val events = MutableSharedFlow<Boolean>()
}
