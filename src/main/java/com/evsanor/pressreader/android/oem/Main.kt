/*
 * Hosts the reader's main and overlay screens and runs its launch flow. Dependencies come from the
 * application component, and a splash goes onto a dialog router that sits over the main router. A
 * SplashViewModel's step state and events then decide whether consent, sign-in, registration or
 * the home screen comes next. Results arrive through onActivityResult, onFragmentResult or
 * dispatchResult, and most of them end in openStartScreen, which opens home only while the main
 * router is empty. The Rx subscriptions from onCreate and from link handling share one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.evsanor.pressreader.android.oem

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import bb.BaseActivity
import ui.widget.WidgetFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.core.RouterFragment
import com.evsanor.pressreader.android.core.net.RequestBuilder
import app.account.ServiceHolder as ServiceManager
import app.account.UpdateManager
import dd.ProfileEvent
import app.events.LoginEvent
import dd.SessionEvent
import onboarding.OnboardingStatusController
import app.logging.Logger
import app.session.SessionStore
import app.bus.EventBus
import app.analytics.AnalyticsTracker
import app.di2.AppComponentImpl
import app.di.AppComponent.ComponentHolder
import app.base.ReaderFragment
import gg.ActionPresenter
import gg.ExtendedSplashFragment
import gg.ListenerHolder
import gg.SplashFragment
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import hn.n_2 as CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap
import `in`.x_2 as FlowableOnBackpressureLatest
import app.auth.AuthorizationPresenter
import app.accounts.consent.AuthorizationFragment
import le.ResourceDownloadAction
import app.resources.ResourceUrlDownloader
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import app.navigation.ActivityFinder
import of.NavigationBarPresenter
import of.NavigationListener
import publications.CatalogFragment
import se.DeepLinkHandler
import ui.handlers.MainTaskRunnable
import ui.handlers.DialogTaskRunnable
import app.account.Resource
import app.home.openArticleView
import app.launch.ConsentStatusRequest
import app.launch.LaunchRequest
import app.launch.SplashEvent
import app.launch.SplashStep
import app.launch.SplashViewModel
import com.google.android.play.core.tasks.TaskExecutors
import ud.FeatureFlags
import app.di4.AppContainer
import app.di4.ContextProviderFactory
import vn.Schedulers
import app.config.AppConfiguration
import zc.ConfigurationStore
import app.config.Settings
import io.reactivex.rxjava3.core.Completable

/**
 * The listener interfaces let the splash, consent and action fragments and the result dispatcher
 * call back into this activity. onCreate sets these fragments' listener when it creates them, and
 * resets it on fragments restored into the dialog router.
 */
class Main : BaseActivity(), NavigationListener, ListenerHolder.ListenerCallback, WidgetFragment.Listener,
    ActionPresenter.ActionView, navigation.ResultDispatcher {
    companion object {
        /**
         * This is compared with the value Resources.getIdentifier returns, which is 0 when no
         * resource has the given name.
         */
        const val NO_RESULT: Int = 0
    }

    /**
     * Each request code is a separate branch in onActivityResult. The login code is given to
     * openSignIn and openRegistration, and the restore code is dispatched by handleLink once a
     * link token has been checked.
     */
    private val loginRequestCode = 4001
    private val consentRequestCode = 4002
    private val restoreRequestCode = 4003
    private val purchaseRequestCode = 4004
    private val refreshRequestCode = 4005
    /**
     * This is resolved from the AppContainer singleton on first use, which is the attach call in
     * onCreate.
     */
    private val navbar: NavigationBarPresenter by lazy { AppContainer.getInstance().navigationBarPresenter }

    /**
     * Any Disposable added after onDestroy has disposed this container is disposed at once, as
     * CompositeDisposable does.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * These fields are assigned only inside onCreate's injection block. The component must
     * therefore exist before onCreate, because userSettings is read straight after that block.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    lateinit var sessionStore: SessionStore

    lateinit var userSettings: Settings

    lateinit var appConfiguration: AppConfiguration

    lateinit var resourceUrlDownloader: ResourceUrlDownloader

    lateinit var deepLinking: DeepLinkHandler

    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var serviceManager: ServiceManager

    lateinit var configurationStore: ConfigurationStore

    lateinit var featureFlags: FeatureFlags

    lateinit var userProfileRepository: app.books.UserSessionRepository

    /**
     * This is filled from appConfiguration after setContentView, not by the injection block.
     */
    lateinit var oemParams: AppConfiguration.OemParams

    /**
     * routerFragment holds the main screens and dialogRouterFragment holds the overlays stacked
     * above them, such as the splash, consent and sign-in screens.
     */
    private lateinit var routerFragment: RouterFragment
    private lateinit var dialogRouterFragment: RouterFragment
    /**
     * This is built once by showAuthorizationDialog and then reused.
     */
    private var authorizationDialog: AuthorizationPresenter? = null
    private var errorDialog: AlertDialog? = null
    /**
     * This is non-null while the sign-in dialog exists. showSignInDialog uses it to block a second
     * copy, and onResume uses it to rebuild the dialog.
     */
    private var signInDialog: AlertDialog? = null
    private lateinit var navigationBar: ViewGroup
    private lateinit var navigationBarContainer: ViewGroup
    /**
     * This is created in onCreate. Its request code is matched in onActivityResult, its update
     * info is fetched in onResume, and its listener is removed in onDestroy.
     */
    private var appUpdateManager: UpdateManager? = null
    private lateinit var navigationController: ActivityFinder
    /**
     * Every launch decision after the splash runs through this view model's stepState and events.
     */
    private lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // region Dependency injection
        val component = ComponentHolder.INSTANCE.getComponent()
        if (component != null) {
            // The providers are read through the concrete AppComponentImpl, so the component held
            // must be that type.
            val appComponent = component as AppComponentImpl
            viewModelProvider = appComponent.viewModelFactoryProvider.get()
            sessionStore = appComponent.sessionStoreProvider.get()
            userSettings = appComponent.userSettingsProvider.get()
            appConfiguration = appComponent.appConfigProvider.get()
            resourceUrlDownloader = appComponent.resourceUrlDownloaderProvider.get()
            // The link handler is built here from the config, the page controller module's
            // navigation controller and the feature flags, rather than taken from a provider.
            deepLinking = DeepLinkHandler(
                appComponent.appConfigProvider.get(),
                appComponent.pageControllerModule.getNavigationController(),
                appComponent.featureFlagsProvider.get()
            )
            // The analytics tracker comes from the app module through the factory, not from a
            // provider.
            analyticsTracker = ContextProviderFactory.provideAnalyticsTracker(appComponent.appModule)
            serviceManager = appComponent.serviceManagerProvider.get()
            configurationStore = appComponent.configurationStoreProvider.get()
            featureFlags = appComponent.featureFlagsProvider.get()
            userProfileRepository = appComponent.userSessionRepositoryProvider.get()
        }

        // endregion

        userSettings.setTheme(Settings.Theme.DARK.ordinal)
        // The dark theme is stored and applied before super.onCreate and setContentView, so the
        // layout inflates under it.
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oem_main)
        navigationController = AppContainer.getInstance().activityFinder
        oemParams = appConfiguration.oemParams
        navigationBar = requireViewById<ViewGroup>(R.id.navigation_bar)
        navigationBarContainer = requireViewById<ViewGroup>(R.id.navigation_bar_container)
        // The layout must host RouterFragment instances in both containers, or these casts throw.
        dialogRouterFragment =
            supportFragmentManager.findFragmentById(R.id.dialog_fragment_container) as RouterFragment
        routerFragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as RouterFragment
        // A recreated activity keeps its restored dialog fragments, so a splash is added only when
        // the dialog router is empty.
        if (!dialogRouterFragment.hasFragments()) {
            // Example: with the extended splash off and no layout named fragment_splash_arkansas,
            // the id is 0 (NO_RESULT), so a ListenerHolder is used. When that layout exists, a
            // SplashFragment receives its id as "layoutId".
            val splashLayoutId = resources.getIdentifier("fragment_splash_arkansas", "layout", packageName)
            val splashArgs = Bundle().apply { putInt("layoutId", splashLayoutId) }
            val splashFragment: ReaderFragment = if (appConfiguration.splashConfig.useExtendedSplash) {
                ExtendedSplashFragment().also { it.listener = this }
            } else if (splashLayoutId == NO_RESULT) {
                ListenerHolder().also { it.listener = this }
            } else {
                SplashFragment().also { it.arguments = splashArgs }
            }
            // The dialog router is cleared before the splash goes in, so the splash starts the
            // stack.
            dialogRouterFragment.clearFragments()
            dialogRouterFragment.showFragment(splashFragment, null) { }
        }
        // The navigation bar is bound to the main router and to this activity as its listener.
        navbar.attach(
            routerFragment, this, navigationBar
        )
        // A profile loaded before this screen (a relaunch) names its user at once.
        navbar.update(serviceManager.getCurrentService()?.profile)
        // SessionEvent messages are logged. Under backpressure only the latest event is kept. The
        // message is extracted on scheduler c and logged on the main thread.
        disposables.add(
            FlowableMap(
                FlowableOnBackpressureLatest(EventBus.INSTANCE.listen(SessionEvent::class.java))
                    .observeOn(Schedulers.c)
            ) { event: SessionEvent -> event.message }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { message -> Logger.instance.info(message) }
        )

        // A sign-in change (a full clear signs out) names the user now signed in, or none.
        disposables.add(EventBus.INSTANCE.listen(LoginEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { navbar.update(serviceManager.getCurrentService()?.profile) })
        // Each ProfileEvent's profile refreshes the navigation bar. The profile is mapped on
        // scheduler c, and the bar is updated on the main thread.
        disposables.add(
            FlowableMap(
                FlowableOnBackpressureLatest(EventBus.INSTANCE.listen(ProfileEvent::class.java))
                    .observeOn(Schedulers.c)
            ) { event: ProfileEvent -> event.profile }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { profile -> navbar.update(profile) }
        )

        // The resource download action runs on scheduler c, and onErrorComplete turns a failure
        // into a plain completion.
        disposables.add(
            CompletableOnErrorComplete(
                CompletableFromAction(ResourceDownloadAction(resourceUrlDownloader, true))
                    .subscribeOn(Schedulers.c)
            ).subscribe()
        )
        // The update manager needs the activity, and its request code is compared in
        // onActivityResult.
        appUpdateManager = UpdateManager(this)
        resourceUrlDownloader.start()
        // The service's content languages, which an article's language picker lists.
        disposables.add(com.evsanor.pressreader.android.core.net.ApiRequest(android.support.v4.media.b_2.e(), "settings").get()
            .F(Schedulers.c).D(app.launch.CallbackConsumer.LOAD_LOCALES, app.launch.CallbackConsumer.LOG_ERROR))
        // The authorization prompt appears on every creation. Its buttons open the sign-in dialog
        // or the start screen, and dismissing it finishes the activity.
        showAuthorizationDialog()
        // Reattach this activity as the listener of restored dialog fragments.
        for (fragment in dialogRouterFragment.fragments()) {
            // Restored fragments lose their listener reference, so every ListenerHolder,
            // WidgetFragment and ActionPresenter in the dialog router points back to this activity
            // again.
            when (fragment) {
                is ListenerHolder -> fragment.listener = this
                is WidgetFragment -> fragment.listener = this
                is ActionPresenter -> fragment.listener = this
            }
        }

        // Prepare view models.
        viewModel = ViewModelProvider(viewModelStore, viewModelProvider).get(SplashViewModel::class.java)
        // LiveData delivers the latest step again to a new observer, for example after rotation.
        // The none checks for GDPR and Authorization keep a repeated step from stacking a second
        // consent or sign-in screen.
        viewModel.stepState.observe(this) { step ->
            when (step) {
                SplashStep.Closed -> openStartScreen()
                // The consent screen once on the dialog stack, then the login splash for its result.
                SplashStep.GDPR -> if (dialogRouterFragment.fragments().none { it is WidgetFragment }) {
                    dialogRouterFragment.showFragment(WidgetFragment().also { it.listener = this }, null) { }
                }
                SplashStep.Authorization -> if (dialogRouterFragment.fragments().none { it is AuthorizationFragment }) {
                    navigationController.openSignIn(dialogRouterFragment, null, loginRequestCode)
                }
                else -> Unit
            }
        }
        // Sign-up navigation opens registration under loginRequestCode, so its result comes back
        // through handleLoginResult. Every other destination opens the start screen.
        viewModel.events.observe(this) { event ->
            when (event) {
                is SplashEvent.Login -> showAuthorizationDialog()
                is SplashEvent.Done -> openStartScreen()
                is SplashEvent.Cancelled -> finish()
                is SplashEvent.NavigateTo -> if (event.destination == "DESTINATION_SCREEN_SIGN_UP") {
                    navigationController.openRegistration(dialogRouterFragment, null, loginRequestCode)
                } else {
                    openStartScreen()
                }
                is SplashEvent.ShowOnboardingIntro -> openStartScreen()
                else -> Unit
            }
        }

        // Fragments are restored after the observers and listeners are in place.
        dialogRouterFragment.restoreFragments()
        // A cold start by link opens the link's screen.
        if (savedInstanceState == null) {
            // On recreation savedInstanceState is non-null, so the link the activity was started
            // with is not handled a second time.
            handleLink(intent)
        }
    }

    /**
     * Example: with requireAuthorization true and no service logged in, a Login event is posted.
     * Its argument is !requireAuthorization, which is false in that branch. When the user is
     * signed in and the "need_show_onboarding" preference is true, the view model navigates to
     * home. Otherwise the start screen opens and launch task 2 runs.
     */
    override fun onSplashComplete() {
        val requireAuthorization = viewModel.appConfiguration.oemParams.requireAuthorization
        if (requireAuthorization && !viewModel.isServiceLoggedIn()) {
            viewModel.events.postValue(SplashEvent.Login(!viewModel.appConfiguration.oemParams.requireAuthorization))
        } else if (viewModel.settings.isSignedIn() &&
            viewModel.settings.preferences.getBoolean("need_show_onboarding", false)
        ) {
            viewModel.navigateTo("DESTINATION_SCREEN_HOME")
        } else {
            viewModel.openStartScreen()
            // The launch steps (consent, login splash) follow over the start screen.
            MainTaskRunnable(this, 2).run()
        }
    }

    /**
     * Report that fragment has completed its operation.
     *
     * @return [Boolean] true if the event was consumed
     */
    override fun onFragmentResult(fragment: ReaderFragment, requestCode: Int, data: Intent?): Boolean {
        // A WidgetFragment's code goes to handleConsentResult as its result code. A
        // CatalogFragment's code is consumed only when it differs from RESULT_CANCELED. An
        // ActionPresenter's result always opens the start screen. Any other fragment is left
        // unconsumed.
        return when (fragment) {
            is WidgetFragment -> {
                handleConsentResult(requestCode)
                true
            }

            is CatalogFragment -> handleLoginResult(requestCode, data)

            is ActionPresenter -> {
                viewModel.openStartScreen()
                true
            }

            else -> false
        }
    }

    /**
     * Acceptance is stored under "GdprAccepted" first. A completed setup then finishes the launch
     * with Done, and an incomplete one asks for the consent status through ConsentStatusRequest.
     */
    override fun onGdprAccepted() {
        viewModel.settings.preferences.edit().putBoolean("GdprAccepted", true).apply()
        if (viewModel.isSetupCompleted()) {
            viewModel.events.postValue(SplashEvent.Done())
        } else {
            viewModel.execute(ConsentStatusRequest(viewModel))
        }
    }

    override fun onSkipToHome() {
        viewModel.navigateTo("DESTINATION_SCREEN_HOME")
    }

    override fun onContinue() {
        viewModel.openStartScreen()
    }

    /**
     * Done is handled by the events observer, which opens the start screen.
     */
    override fun onSubscriptionRequested() {
        viewModel.events.postValue(SplashEvent.Done())
    }

    /**
     * Cancelled is handled by the events observer, which finishes the activity.
     */
    override fun onRestoreRequested() {
        viewModel.events.postValue(SplashEvent.Cancelled())
    }

    /**
     * @param requestCode The integer request code originally supplied to
     * startActivityForResult(), allowing you to identify who this
     * result came from.
     * @param resultCode The integer result code returned by the child activity
     * through its setResult().
     * @param data An Intent, which can return result data to the caller
     * (various data can be attached to Intent "extras").
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A failed update result is only logged. The code is still passed to the fragments and the
        // request-code branches below.
        appUpdateManager?.let { updateManager ->
            if (requestCode == updateManager.requestCode) {
                if (resultCode != RESULT_OK) {
                    Logger.instance.error("Application update flow failed with result code: $resultCode")
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
        // The result first goes to the visible top fragment: the top of the dialog stack when it
        // has any fragments, otherwise the main router's top base fragment, otherwise nowhere.
        val visibleTopFragment = when {
            isDialogStackVisible() -> dialogRouterFragment.topFragment
            routerFragment.fragmentCount() > 0 -> routerFragment.topBaseFragment
            else -> null
        }
        visibleTopFragment?.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            purchaseRequestCode -> when (resultCode) {
                // Both RESULT_OK (-1) and result code 2 count as a completed purchase.
                RESULT_OK, 2 -> viewModel.onPurchaseCompleted()
            }

            // Example: a signed-in user who has finished onboarding, with the step currently GDPR,
            // gets Loading posted and then a fresh LaunchRequest. A step already Closed is not
            // changed, though the request still runs. A user who is not signed in goes straight to
            // the start screen.
            restoreRequestCode -> if (resultCode != RESULT_CANCELED) {
                if (viewModel.settings.isSignedIn()) {
                    val stepState = if (viewModel.isOnboardingDone()) {
                        SplashStep.Loading
                    } else {
                        SplashStep.Closed
                    }
                    if (viewModel.stepState.value != SplashStep.Closed) {
                        viewModel.stepState.postValue(stepState)
                    }
                    viewModel.execute(LaunchRequest(viewModel))
                } else {
                    viewModel.openStartScreen()
                }
            }

            consentRequestCode -> handleConsentResult(resultCode)
            // handleLoginResult receives resultCode here, even though its parameter is named
            // requestCode.
            loginRequestCode -> handleLoginResult(resultCode, data)
            refreshRequestCode -> viewModel.openStartScreen()
        }
    }

    /**
     * Back handling is tried in order: the splash on top of the dialog stack takes the default
     * back, then any enabled dispatcher callback, then the dialog router if it handles back. The
     * main router pops only when it holds more than one back stack entry. Anything else falls
     * through to the default back.
     */
    override fun onBackPressed() {
        when {
            isDialogTopVisible() -> super.onBackPressed()
            // A screen's own back callback (the catalog's search, say) comes first.
            onBackPressedDispatcher.hasEnabledCallbacks() -> onBackPressedDispatcher.onBackPressed()
            (isDialogStackVisible() && dialogRouterFragment.handleBack()) -> Unit
            routerFragment.childFragmentManager.backStackEntryCount > 1 -> routerFragment.handleBack()
            else -> super.onBackPressed()
        }
    }

    /**
     * The configuration change is passed to every ReaderFragment in both routers.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onConfigurationChangedFor(routerFragment, newConfig)
        onConfigurationChangedFor(dialogRouterFragment, newConfig)
    }

    override fun onDestroy() {
        // Disposing here stops every event, download and link subscription from reaching the
        // destroyed activity.
        disposables.dispose()
        appUpdateManager?.let { updateManager ->
            updateManager.appUpdateManager.unregisterListener(updateManager)
        }
        super.onDestroy()
    }

    /**
     * A forced fragment named in the new intent opens before the intent's link is handled.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        openForcedFragment(intent)
        handleLink(intent)
    }

    /** A link, at a cold start or while running: its token restores the session, then its screen opens. */
    private fun handleLink(intent: Intent?) {
        val uri = intent?.data
        val tokenFromDeeplink = uri?.queryParameterNames?.contains("token") == true
        val service = serviceManager.getCurrentService()
        // Forward the intent carrying the token as an activity result
        if (tokenFromDeeplink && service != null) {
            // The link's token restores the current service's session; the account's profile, loaded
            // as after a sign-in, names its user.
            val previousToken = service.token
            val previouslyAuthorized = service.authorized
            service.token = uri?.getQueryParameter("token")
            service.authorized = service.token != null
            DialogTaskRunnable(this, service, 1).run()
            disposables.add(
                userProfileRepository.profileUpdates(service).states.filter { it !is Resource.Loading }.firstElement()
                    .doOnSuccess { state ->
                        if (state is Resource.Success) {
                            service.userName = state.data.nickname
                            service.anonymous = false
                            // As after a form sign-in: the service becomes current (its account loads again) and
                            // AuthEvent keeps it for the next start and loads the user's products again.
                            serviceManager.activate(service, true)
                            EventBus.INSTANCE.post(app.auth.AuthEvent(service))
                        } else {
                            // A token the server does not know restores nothing.
                            service.token = previousToken
                            service.authorized = previouslyAuthorized
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        AppContainer.getInstance().activityResultDispatcher().dispatch(restoreRequestCode, RESULT_OK, intent)
                    }
            )
        }
        // Every intent reaches deep-link handling, whether or not it carried a token.
        handleDeepLink(intent)
    }

    /**
     * A link's destination is resolved asynchronously and opened on the main thread. An
     * "article_id" parameter also fetches and opens that article, and setIntent(null) then clears
     * the activity's intent, so a later read of it sees null.
     */
    private fun handleDeepLink(intent: Intent?) {
        intent?.data?.also { uri ->
            // The link's screen is queued first, so a link's article opens over it.
            val destination = deepLinking.handle(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { link ->
                    navigationController.openDeepLink(routerFragment, dialogRouterFragment, link)
                }
            disposables.add(destination)
            val articleId = uri.getQueryParameter("article_id")
            if (articleId != null) {
                disposables.add(fetchArticle(articleId).subscribe())
                setIntent(null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A sign-in dialog left from before the pause is dismissed and built again. Its field is
        // cleared first so that showSignInDialog's guard lets it through.
        val dialog: AlertDialog? = signInDialog
        if (dialog != null) {
            dialog.dismiss()
            signInDialog = null
            showSignInDialog()
        }
        // Update info is fetched on every resume and handled on the main thread.
        appUpdateManager?.let { updateManager ->
            updateManager.appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { info -> updateManager.onUpdateInfo(info) }
        }
    }

    /**
     * Returns the first ListenerHolder in the dialog router, or null when there is none.
     */
    private fun findSplashFragment(): ReaderFragment? {
        val index = findSplashFragmentIndex()
        return when {
            index != -1 -> dialogRouterFragment.fragments()[index] as? ReaderFragment
            else -> null
        }
    }

    /**
     * Returns -1 when the dialog router holds no ListenerHolder.
     */
    private fun findSplashFragmentIndex(): Int {
        return dialogRouterFragment.fragments().indexOfFirst { fragment -> (fragment is ListenerHolder) }
    }

    /**
     * The presenter is built only on the first call, and each call shows it. Cancelling finishes
     * the activity before the base handling runs.
     */
    private fun showAuthorizationDialog() {
        if (authorizationDialog == null) {
            authorizationDialog = object : AuthorizationPresenter(this, true) {
                override fun onCancelled() {
                    finish()
                    super.onCancelled()
                }
            }.apply {
                positiveAction = {
                    showSignInDialog()
                }
                negativeAction = {
                    openStartScreen()
                }
                dismissAction = { finish() }
                message = resources.getString(R.string.dlg_authorization_required)
            }
        }
        authorizationDialog?.show()
    }

    /**
     * Attaches fragment which was specified in intent parameters to the router fragment.
     */
    private fun openForcedFragment(intent: Intent?) {
        // A missing or empty "forceOpenFragment" extra opens nothing. Otherwise the named class is
        // opened through the navigation controller, which receives the whole intent.
        val className = intent?.extras?.getString("forceOpenFragment", "")
        if (!className.isNullOrEmpty()) {
            navigationController.openFragment(
                routerFragment, dialogRouterFragment, className, intent
            )
        }
    }

    /**
     * Callers pass either an activity result code or a fragment's code, and either is compared
     * with RESULT_CANCELED (0). Example: 2 marks onboarding done and RESULT_OK (-1) marks it not
     * done. Returning from sign-up also posts Login, which brings the authorization dialog back.
     * Only a cancelled result returns false.
     */
    private fun handleLoginResult(requestCode: Int, result: Intent?): Boolean {
        var consumed = false
        if (requestCode != RESULT_CANCELED) {
            val destination = result?.getStringExtra("DESTINATION_SCREEN_KEY")
            OnboardingStatusController.getInstance().updateStatus(requestCode == 2)
            when (destination) {
                "DESTINATION_SCREEN_SIGN_UP" -> {
                    // The user returned from SignUp screen.
                    viewModel.openStartScreen()
                    viewModel.events.postValue(
                        SplashEvent.Login(!viewModel.appConfiguration.oemParams.requireAuthorization)
                    )
                }

                else -> viewModel.openStartScreen()
            }
            consumed = true
        }
        return consumed
    }

    private fun handleConsentResult(resultCode: Int) {
        // A cancelled consent screen counts as finished onboarding, and the start screen opens
        // whatever the result.
        val onboardingDone = resultCode == RESULT_CANCELED
        if (onboardingDone) {
            OnboardingStatusController.getInstance().updateStatus(true)
        }
        viewModel.openStartScreen()
    }

    /**
     * Builds an "articles/GetItems" request for the one article id, adding fixed options and the
     * OEM social profile id. The first returned item is opened over the main router on the main
     * thread. Errors are logged and then turned into completion, so a failed fetch never errors
     * the Completable. Nothing is requested until the caller subscribes.
     */
    private fun fetchArticle(articleId: String): Completable {
        val service = serviceManager.getCurrentService()
        val extras = hashMapOf("socialProfileId" to oemParams.socialProfileId)
        val latestByAll = "LatestByAll"
        val request = RequestBuilder(service, "articles/GetItems")
        request.add("articles", articleId)
        request.add("pages", "")
        request.add("options", "1")
        request.add("comment", latestByAll)
        request.add("viewType", "bookmarks")
        // Each extra becomes one more request parameter, after the fixed ones.
        for (key in extras.keys) {
            request.add(key, extras[key])
        }
        val response = request.execute().observeOn(Schedulers.b)
        val article = SingleMap(response) { items -> items.firstItem() }
            .observeOn(AndroidSchedulers.mainThread())
        val opened = SingleDoOnSuccess(article) { item ->
            // As a home tap: the article view over the main router.
            navigationController.openArticleView(routerFragment, item)
        }
        val logged = SingleDoOnError(opened) { error -> Logger.instance.error(error) }
        return CompletableOnErrorComplete(CompletableFromSingle(logged))
    }

    private fun showSignInDialog() {
        // A dialog that is already shown or still recorded blocks a second one.
        if (signInDialog != null) {
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.migration_sign_in, appConfiguration.appName))
        // Signing in clears the field before opening the sign-in screen under loginRequestCode,
        // whose result returns through handleLoginResult.
        builder.setPositiveButton(R.string.sing_in) { dialog, _ ->
            dialog.dismiss()
            signInDialog = null
            navigationController.openSignIn(dialogRouterFragment, null, loginRequestCode)
        }
        // Cancelling finishes the activity.
        builder.setNegativeButton(R.string.btn_cancel) { dialog, _ ->
            dialog.dismiss()
            finish()
        }
        signInDialog = builder.show()
    }

    private fun showInternetRequiredDialog() {
        val builder = AlertDialog.Builder(this, R.style.Theme_Pressreader_Light_Dialog_Alert)
        builder.setTitle(R.string.error_dialog_title)
        builder.setMessage("You need internet for the first launch")
        builder.setPositiveButton(R.string.btn_retry) { dialog, _ ->
            dialog.dismiss()
            // Retry dismisses the dialog and runs the launch request again.
            viewModel.execute(LaunchRequest(viewModel))
        }
        builder.setNegativeButton(R.string.btn_cancel) { dialog, _ ->
            dialog.dismiss()
            finish()
        }
        errorDialog = builder.create()
        errorDialog?.apply {
            show()
        }
    }

    /**
     * Only ReaderFragment instances in the given router get the new configuration.
     */
    private fun onConfigurationChangedFor(fragment: RouterFragment, newConfig: Configuration) {
        fragment.fragments().forEach { foundFragment ->
            if (foundFragment is ReaderFragment) {
                foundFragment.onConfigurationChanged(newConfig)
            }
        }
    }

    /**
     * Many result and event paths call this, but home opens only while the main router is empty,
     * so repeated calls add no second home screen.
     */
    fun openStartScreen() {
        if (!routerFragment.hasFragments()) {
            navigationController.openHome(routerFragment)
        }
    }

    /**
     * Returns null until onCreate has assigned the main router.
     */
    override fun getRouter(): RouterFragment? =
        if (::routerFragment.isInitialized) routerFragment else null

    /**
     * Returns null until onCreate has assigned the dialog router.
     */
    override fun getDialogRouter(): RouterFragment? =
        if (::dialogRouterFragment.isInitialized) dialogRouterFragment else null

    private fun isDialogStackVisible(): Boolean {
        return dialogRouterFragment.fragmentCount() >= 1
    }

    /**
     * True only when a ListenerHolder is the top fragment. Example: with three dialog fragments
     * and the first ListenerHolder at index 2, this returns true.
     */
    private fun isDialogTopVisible(): Boolean {
        return dialogRouterFragment.fragmentCount() > 0 &&
            findSplashFragmentIndex() == dialogRouterFragment.fragmentCount() - 1
    }

    /**
     * Fragment results go through onActivityResult, so the visible top fragment and the
     * request-code branches both see them.
     */
    override fun onFragmentActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onActivityResult(requestCode, resultCode, data)
    }

    /** The results of the sign-in and registration dialogs come in as activity results. */
    override fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Sign-in and registration results take the same onActivityResult path.
        onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Closing the app finishes this activity.
     */
    override fun closeApp() {
        finish()
    }
}
