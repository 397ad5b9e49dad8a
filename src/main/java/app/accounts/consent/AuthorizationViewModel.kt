package app.accounts.consent

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ServiceHolder
import app.analytics.AnalyticsTracker
import app.auth.PreferencesStore
import app.config.AppConfiguration
import app.feed.XmlServiceRequest
import com.evsanor.pressreader.android.core.Service
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the authorization dialog: the options it was opened with, e-mail sign-in and password
 * recovery against the service, and the actions (provider sign-in, trial, results) it hands on.
 */
class AuthorizationViewModel(
    val serviceManager: ServiceHolder,
    val configuration: AppConfiguration,
    val preferences: PreferencesStore,
    analytics: AnalyticsTracker
) : ViewModel() {
    val authorizationTracker = AuthorizationTracker(analytics, serviceManager)

    var isUserSigningUp = false
    var showSkipButton = false
    var serverUrl: String? = null
    var isSkippingToEmailLogin = false
    var recoveryPassword = false
    var keepRecoveryPasswordOption = false
    var showOnboardingText = false
    var provider: String? = null
    var navigateToTrialDialog = false
    var returnToPayment = false
    var userName: String? = null
    var password: String? = null
    var toLocalStore = false
    var openBookmarks = false

    private val authorizing = MutableStateFlow(false)
    val authorizationLoading: StateFlow<Boolean> = authorizing
    private val recovering = MutableStateFlow(false)
    val recoveryLoading: StateFlow<Boolean> = recovering

    /** Actions for the host to carry out; the last few wait for a collector. */
    private val channel = Channel<AuthorizationAction>(16)
    val actions: Flow<AuthorizationAction> = channel.receiveAsFlow()

    /** Messages of failed sign-ins and recoveries. */
    val errors = MutableSharedFlow<String>(extraBufferCapacity = 4)

    /** Login ids (not e-mails) identify the accounts of this app. */
    fun isLoginIdMode(): Boolean = configuration.accounts.loginOnly

    fun isOnboardingFlow(): Boolean = showOnboardingText

    fun onEvent(event: AuthorizationEvent) {
        if (event is AuthorizationEvent.ForUser) userName = event.userName
    }

    fun dispatch(action: AuthorizationAction) {
        channel.trySend(action)
    }

    /** The service named by the dialog's server url, else the one in use. */
    private fun service(): Service? =
        serviceManager.services.values.firstOrNull { !TextUtils.isEmpty(serverUrl) && it.url == serverUrl }
            ?: serviceManager.activeService()

    /** Signs in with the host's device authorization; the client name is the name this device goes by. */
    fun signIn(userName: String, password: String, clientName: String) {
        preferences.clientName = clientName
        dispatch(AuthorizationAction.Login(userName, password))
    }

    /** Asks the service to send the account's password to its e-mail. */
    fun recoverPassword(userName: String) {
        val service = service() ?: return
        viewModelScope.launch {
            recovering.value = true
            try {
                withContext(Dispatchers.IO) {
                    val request = XmlServiceRequest("recover-password", false)
                    request.requiresAuth = false
                    request.body = "<user-name>" + TextUtils.htmlEncode(userName) + "</user-name>"
                    request.send(service, null)
                }
                dispatch(AuthorizationAction.PasswordSent)
            } catch (e: Exception) {
                errors.emit(e.message.orEmpty())
            } finally {
                recovering.value = false
            }
        }
    }

    fun cancelProviderConnection(providerId: String, service: Service) {
        authorizationTracker.cancelled(providerId, service)
    }

    /** Reports the dialog's sign-ins to analytics. */
    class AuthorizationTracker(private val analytics: AnalyticsTracker, private val serviceManager: ServiceHolder) {
        fun start() = analytics.logServiceEvent("authorization_started", serviceManager.activeService())

        fun cancelled(providerId: String, service: Service) =
            analytics.logServiceEvent("authorization_cancelled_$providerId", service)
    }
}
