/*
 * Runs the sign-in dialog, which holds a social-provider page, an e-mail/password form and a
 * password recovery page as children of one ViewFlipper; the first page can be removed.
 * onBindingCreated binds the form views, copies the launch arguments into AuthorizationViewModel
 * and collects its loading, error and action flows. The view model's Login action is carried out
 * by an AuthorizationPresenter. Social sign-in goes through SocialProvider.connect, and a second
 * presenter exchanges the auth key it returns. Exit paths lead into finishWithResult, which may
 * first open e-mail consent for new users and comes back through onContinue or onDismissed.
 */
package app.accounts.consent

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.AuthorizationPresenter
import base.BindingDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.core.Service
import databinding.AuthorizationFormBinding
import databinding.AuthorizationSocialBinding
import di.AccountsComponent
import di.DaggerAccountsComponent
import app.account.BaseController
import app.account.ConnectionErrorDialog
import common.UserNotification
import email.EmailProvider
import extensions.hasValue
import extensions.hide
import extensions.show
import app.support.MovementMethodHolder
import navigation.AuthorizationListener
import navigation.ResultDispatcher
import app.navigation.ActivityFinder as Router
import app.di4.AppContainer
import social.SocialProvider
import androidx.viewbinding.ViewBindings
import widget.TextInputUtils

/**
 * Its binding comes from AuthorizationBindingInflater. It also takes the e-mail consent callbacks,
 * so consent shown after a social sign-in can finish that sign-in.
 */
@Suppress("TooManyFunctions")
class AuthorizationFragment : BindingDialogFragment<AuthorizationSocialBinding>(),
    EmailConsentFragment.EmailConsentCallback {

    /**
     * Set in onAttach. The viewModels delegate reads it on first access to viewModel, so touching
     * viewModel before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    lateinit var userNotification: UserNotification

    /**
     * Assigned in onBindingCreated from the router. Its progress callback drives the same form
     * lock as the view model's authorizationLoading flow.
     */
    lateinit var loginManager: AuthorizationPresenter

    /**
     * Built by hand in onBindingCreated from views under the root layout. Every method that
     * touches the form must run after that assignment.
     */
    lateinit var authorizationForm: AuthorizationFormBinding

    /**
     * Becomes true once removeFirstFlipperView drops page 0. navigateTo then shifts the requested
     * index down by one, and the toolbar skip button may only show while it is set.
     */
    private var flipperSkipped = false

    /** Set while validateFields moves the focus, so the user field's focus listener keeps still. */
    private var validating = false

    val viewModel: AuthorizationViewModel by viewModels { viewModelProvider }

    /**
     * Key under which onSaveInstanceState stores the id of the flipper's current page.
     */
    private val restoreViewStateKey: String = "Restore_View_State_Key"
    private val dialogRequestCode: Int = 2099

    companion object

    /**
     * Locks the three form fields and both buttons while a sign-in runs. The authorize button's
     * label is cleared while the progress bar shows and is set back to the sign-in string
     * afterwards.
     */
    private fun showAuthorizationProgress(loading: Boolean) {
        val enabled = !loading
        with(authorizationForm) {
            authorizationUserName.isEnabled = enabled
            authorizationPassword.isEnabled = enabled
            authorizationClientName.isEnabled = enabled
        }
        with(authorizationForm) {
            if (loading) {
                authorizationBtnAuthorize.text = ""
                authorizationBtnAuthorize.isEnabled = false
                authorizationBtnSignup.isEnabled = false
                authorizationProgressbar.show()
            } else {
                authorizationBtnAuthorize.setText(R.string.sing_in)
                authorizationBtnAuthorize.isEnabled = true
                authorizationBtnSignup.isEnabled = true
                authorizationProgressbar.hide()
            }
        }
    }

    /**
     * Order matters in this method: authorizationForm is assigned before the flows are collected
     * and before any listener or updateImeOptions reads it.
     */
    override fun onBindingCreated(binding: AuthorizationSocialBinding) {
        // From API 30 the window stops fitting system windows, and the root's bottom padding
        // follows the keyboard inset instead; onStop turns fitting back on. Below 30, onStart and
        // onStop switch the soft input mode.
        if (Build.VERSION.SDK_INT >= 30) {
            activity?.window?.setDecorFitsSystemWindows(false)
            ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { _, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                binding.rootLayout.updatePadding(bottom = imeInsets.bottom)
                insets
            }
        }
        viewModel.authorizationTracker.start()

        // Binds the views of the included authorization form
        val formRoot: View = this.binding.rootLayout
        // missingId is updated before each required lookup, so a null result names the absent
        // view. The lookups whose results are only null-checked still make their views required.
        var missingId = R.id.auth_cation
        val form = run {
            val authCation = ViewBindings.findChildViewById(formRoot, R.id.auth_cation) as TextView?
                ?: return@run null
            missingId = R.id.auth_title
            ViewBindings.findChildViewById(formRoot, R.id.auth_title) as TextView? ?: return@run null
            missingId = R.id.authorization_btn_authorize
            val authorizeButton =
                ViewBindings.findChildViewById(formRoot, R.id.authorization_btn_authorize) as MaterialButton?
                    ?: return@run null
            missingId = R.id.authorization_btn_recovery
            val recoveryButton =
                ViewBindings.findChildViewById(formRoot, R.id.authorization_btn_recovery) as TextView?
                    ?: return@run null
            missingId = R.id.authorization_btn_signup
            val signUpButton =
                ViewBindings.findChildViewById(formRoot, R.id.authorization_btn_signup) as MaterialButton?
                    ?: return@run null
            missingId = R.id.authorization_client_name
            val clientName =
                ViewBindings.findChildViewById(formRoot, R.id.authorization_client_name) as TextInputLayout?
                    ?: return@run null
            missingId = R.id.authorization_client_name_edit
            ViewBindings.findChildViewById(formRoot, R.id.authorization_client_name_edit) as EditText?
                ?: return@run null
            missingId = R.id.authorization_password
            val password =
                ViewBindings.findChildViewById(formRoot, R.id.authorization_password) as TextInputLayout?
                    ?: return@run null
            missingId = R.id.authorization_password_edit
            val passwordEdit =
                ViewBindings.findChildViewById(formRoot, R.id.authorization_password_edit) as EditText?
                    ?: return@run null
            missingId = R.id.authorization_progressbar
            val progressbar =
                ViewBindings.findChildViewById(formRoot, R.id.authorization_progressbar) as ProgressBar?
                    ?: return@run null
            missingId = R.id.authorization_user_name
            val userName =
                ViewBindings.findChildViewById(formRoot, R.id.authorization_user_name) as TextInputLayout?
                    ?: return@run null
            missingId = R.id.authorization_user_name_edit
            val userNameEdit =
                ViewBindings.findChildViewById(formRoot, R.id.authorization_user_name_edit) as EditText?
                    ?: return@run null
            AuthorizationFormBinding(
                formRoot, authCation, authorizeButton, recoveryButton, signUpButton, clientName,
                password, passwordEdit, progressbar, userName, userNameEdit
            )
        }
        // A missing required form view aborts with its resource name, so authorizationForm is
        // never left unassigned past this point.
        if (form == null) {
            val resourceName = formRoot.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        authorizationForm = form

        // Without arguments an empty bundle is used, so every flag falls back to false and every
        // string to null.
        val arguments: Bundle = arguments ?: bundleOf()
        with(viewModel) {
            isUserSigningUp = arguments.getBoolean("is_user_signing_up", false)
            showSkipButton = arguments.getBoolean("show_skip_button", false)
            serverUrl = arguments.getString("SERVER_URL")
            // The e-mail form is shown directly in login-ID mode, when the caller asks for it, or
            // when a username key was passed; the key's presence counts even if its value is null.
            isSkippingToEmailLogin = isLoginIdMode()
                    || arguments.getBoolean("is_skipping_to_email_login", false)
                    || arguments.containsKey("username")
            recoveryPassword = arguments.getBoolean("recovery_password", false)
            showOnboardingText = arguments.getBoolean("show_onboarding_text", false)
            provider = arguments.getString("provider")
            navigateToTrialDialog = arguments.getBoolean("navigate_to_trial_dialog", false)
            returnToPayment = arguments.getBoolean("return_to_payment", false)
            userName = arguments.getString("username")
            password = arguments.getString("password")
            toLocalStore = arguments.getBoolean("toLocalStore", false)
            openBookmarks = arguments.getBoolean("open_bookmarks", false)
        }

        val authorizationLoading = viewModel.authorizationLoading
        // launchWhenStarted runs each collector only while the view lifecycle is at least STARTED,
        // and the scope ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            authorizationLoading.collect { loading -> showAuthorizationProgress(loading) }
        }
        val recoveryLoading = viewModel.recoveryLoading
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            recoveryLoading.collect { loading -> setRecoveryLoading(loading) }
        }

        // E-mail sign-in runs through device authorization: an existing account, so no e-mail consent
        // (that is asked of new users only).
        loginManager = AppContainer.get().router().createAuthorizationPresenter(requireActivity())
        // Device sign-in reports progress here, so it locks the same form as the view model's
        // loading flow.
        loginManager.progressCallback = object : AuthorizationPresenter.ProgressCallback {
            override fun showProgress() = showAuthorizationProgress(true)

            override fun hideProgress() = showAuthorizationProgress(false)
        }
        loginManager.callback = {
            finishWithResult(Activity.RESULT_OK, false)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.errors.collect { message ->
                val text = if (TextUtils.isEmpty(message)) getString(R.string.error_user_authorization) else message
                userNotification.createErrorDialog(requireActivity(), getString(R.string.error_dialog_title), text).show()
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.actions.collect { action ->
                when (action) {
                    is AuthorizationAction.Login -> loginManager.authorize(action.userName, action.password)
                    is AuthorizationAction.PasswordSent -> {
                        userNotification.create(requireActivity(), getString(R.string.forgot_password),
                            getString(R.string.recovery_password_sent)).show()
                        // After the recovery mail is sent, the dialog slides back to page 1;
                        // navigateTo adjusts that index when page 0 was removed.
                        navigateTo(1, true)
                    }
                    else -> Unit
                }
            }
        }

        val socialBinding = this.binding
        // The keyboard's Done key on the password field submits like the authorize button.
        // Returning false for other actions leaves them to default handling.
        authorizationForm.authorizationPassword.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateFields()
                true
            } else {
                false
            }
        }

        // The dialog title in the toolbar is never shown on this screen.
        socialBinding.registrationDialogToolbar.dialogTitle.visibility = View.GONE

        // In the onboarding flow the toolbar shows skip and back controls, and updateImeOptions
        // runs after every layout change of the flipper. Otherwise the dialog shows a close
        // button, drops the onboarding page and sets the keyboard target once.
        if (viewModel.isOnboardingFlow() && !viewModel.isSkippingToEmailLogin) {
            setupToolbarButtons()
            socialBinding.viewFlipper.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateImeOptions()
            }
        } else {
            with(socialBinding.registrationDialogToolbar.dialogClose) {
                setImageResource(R.drawable.ic_close)
                setOnClickListener {
                    // Closing from the toolbar cancels without asking for e-mail consent.
                    finishWithResult(Activity.RESULT_CANCELED, false)
                }
                visibility = View.VISIBLE
            }
            socialBinding.registrationDialogToolbar.dialogBack.visibility = View.GONE
            showOnboardingProgress()
            updateImeOptions()
        }

        // When mo.h_2.n1() returns true, the optional sign-in label and divider are hidden; the
        // safe calls cover layouts without them.
        if (mo.h_2.n1()) {
            val dividerBinding = this.binding
            dividerBinding.signInLabel?.visibility = View.GONE
            dividerBinding.signInDivider?.visibility = View.GONE
        }

        with(authorizationForm.authorizationBtnSignup) {
            // Sign-up is hidden in login-ID mode. Otherwise it is hidden when account management
            // is disabled, or when an active service requires external registration and does not
            // allow registration. With no active service, only the configuration flag decides.
            val showSignUp = if (!viewModel.isLoginIdMode()) {
                val service = viewModel.serviceManager.activeService()
                !(service != null && service.requiresExternalRegistration() && !service.allowsRegistration) &&
                        !viewModel.configuration.authentication.disableAccountManagement
            } else {
                false
            }
            if (showSignUp) {
                visibility = View.VISIBLE
                setOnClickListener {
                    // Opens registration with this dialog's request code, then closes this dialog.
                    AppContainer.get().router().openRegistration(dialogRouter, null, requestCode)
                    dismiss()
                }
            } else {
                visibility = View.GONE
            }
        }

        val showLogo: Boolean = mo.h_2.n1()
        val logo = this.binding.rootLayout.findViewById<View>(R.id.logo1)
        val gradientBackground = this.binding.rootLayout.findViewById<View>(R.id.gradient_background)
        // The logo is only wired when both views exist and the gradient is visible at bind time.
        // On each pre-draw pass and scroll, the logo shows if mo.h_2.n1() was true or the gradient
        // is currently shown on screen.
        if (gradientBackground != null && logo != null && gradientBackground.visibility == View.VISIBLE) {
            val updateLogo = {
                logo.visibility = if (showLogo || gradientBackground.isShown) View.VISIBLE else View.GONE
            }
            this.binding.rootLayout.viewTreeObserver.addOnPreDrawListener {
                updateLogo()
                // Returning true lets the pending draw go ahead.
                true
            }
            this.binding.rootLayout.viewTreeObserver.addOnScrollChangedListener {
                updateLogo()
            }
        }

        // The agree text is found by ID because the binding keeps no reference to it. Each link
        // parsed from the HTML string gets a new URLSpan with the same URL over the same range.
        val agreeText = socialBinding.rootLayout.findViewById<TextView>(R.id.user_agree_text)
        if (agreeText != null) {
            agreeText.movementMethod = MovementMethodHolder.companion.getInstance(activity)
            val spannable = HtmlCompat.fromHtml(getString(R.string.onboarding_authorization_agree_text), 0) as Spannable
            val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (span in spans) {
                spannable.setSpan(
                    URLSpan(span.url),
                    spannable.getSpanStart(span),
                    spannable.getSpanEnd(span),
                    0
                )
            }
            agreeText.text = spannable
        }

        // Onboarding sign-in starts only when the e-mail form was not requested up front. Outside
        // the onboarding flow this branch just removes the onboarding page and hides its progress
        // bar.
        if (!viewModel.isSkippingToEmailLogin && viewModel.configuration.authentication.onboardingSignIn) {
            if (viewModel.isOnboardingFlow()) {
                viewModel.dispatch(AuthorizationAction.StartOnboardingSignIn)
            } else {
                showOnboardingProgress()
            }
        }

        // A provider passed in the arguments starts its sign-in at once, behind a progress dialog.
        if (viewModel.provider.hasValue()) {
            showProgressDialog(null)
            viewModel.dispatch(AuthorizationAction.SignInWithProvider)
        }

        // Prefills the saved client name and selects it, so typing replaces it.
        authorizationForm.authorizationClientName.editText?.let {
            it.setText(viewModel.preferences.clientName)
            it.selectAll()
        }

        viewModel.userName?.let {
            authorizationForm.authorizationUserName.editText?.setText(it)
        }

        viewModel.password?.let {
            authorizationForm.authorizationPassword.editText?.setText(it)
        }

        authorizationForm.authorizationBtnAuthorize.setOnClickListener {
            validateFields()
        }

        // Recovery sends whatever is in the recovery user-name field; the view model's
        // recoveryLoading flow then drives setRecoveryLoading.
        socialBinding.authorizationRecovery.recoveryBtnRecovery.setOnClickListener {
            viewModel.recoverPassword(
                TextInputUtils.getText(socialBinding.authorizationRecovery.recoveryUserName)
            )
        }

        val recoveryBinding = this.binding
        with(authorizationForm.authorizationBtnRecovery) {
            setOnClickListener {
                // Moves from the form to the recovery page that follows it in the flipper.
                recoveryBinding.viewFlipper.showNext()
            }
            // Combines the existing paint flags with the value of an integer resource using a
            // bitwise or.
            paintFlags = paintFlags or resources.getInteger(R.integer.authorization_recovery_paing_flag)
        }

        // Login-ID mode turns the user field into plain text with a login-ID hint, clears the
        // password field's drawables and hides recovery.
        if (viewModel.isLoginIdMode()) {
            authorizationForm.authorizationUserNameEdit.inputType = InputType.TYPE_CLASS_TEXT
            authorizationForm.authorizationUserName.hint = getString(R.string.login_id)
            authorizationForm.authorizationPasswordEdit.setCompoundDrawables(null, null, null, null)
            authorizationForm.authorizationBtnRecovery.visibility = View.GONE
        }

        if (viewModel.configuration.authentication.disableAccountManagement) {
            authorizationForm.authorizationBtnRecovery.visibility = View.GONE
        }

        // When opened for password recovery, the dialog drops page 0 immediately, so navigateTo
        // and the toolbar use the shifted layout.
        if (viewModel.recoveryPassword) {
            removeFirstFlipperView()
        }

        authorizationForm.authorizationUserNameEdit.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !validating) {
                // Leaving the user field may move focus on to the password field.
                updateImeOptions()
            }
        }
    }

    /**
     * Inflates one provider button into the container and wires it to startAuthorization. Styling
     * is applied only when the inflated root is a MaterialButton, but any other view still gets
     * the click listener. The label is continue_with, a space and the provider title.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun addSocialButton(
            provider: SocialProvider,
            context: Context,
            container: ViewGroup
    ) {
        val view = LayoutInflater.from(context).inflate(
                R.layout.authorization_social_rect_button,
                container,
                false
        )

        if (view is MaterialButton) {
            val resources = resources
            view.text = resources.getString(R.string.continue_with) + " " + provider.title()
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), provider.backgroundColor()))
            view.setTextColor(ContextCompat.getColor(requireContext(), provider.textColor()))
            view.icon = resources.getDrawable(provider.icon(), null)
            view.contentDescription = provider.contentDescription(context)
        }

        view.setOnClickListener {
            // start authorization
            startAuthorization(provider)
        }

        container.addView(view)
    }

    /**
     * A successful sign-in with showEmailConsent true first opens e-mail consent and returns
     * without dismissing. Consent then calls onContinue or onDismissed, which come back here with
     * false, so the second pass delivers the result. Otherwise this method dispatches
     * NavigateToTrial, or opens the local store or bookmarks and stops, before it delivers the
     * result.
     */
    fun finishWithResult(resultCode: Int, showEmailConsent: Boolean) {
        if (showEmailConsent && resultCode == Activity.RESULT_OK) {
            AppContainer.get().router().openEmailConsent(routerFragment, this)
            return
        }
        val intent = Intent()
        if (viewModel.navigateToTrialDialog) {
            // The trial branch skips back_command and the local-store and bookmark exits, but
            // still sends the result and dismisses.
            viewModel.dispatch(AuthorizationAction.NavigateToTrial)
        } else {
            val requestArguments = arguments
            // getInt returns 0 for a missing key, so back_command is added only when arguments are
            // absent or requestForResult holds a non-zero value.
            if (!(requestArguments != null && requestArguments.getInt("requestForResult") == 0)) {
                intent.putExtra("back_command", arguments?.getInt("back_command"))
            }
            // toLocalStore is checked before openBookmarks. Either one dismisses and returns, so
            // no result is dispatched.
            if (viewModel.toLocalStore) {
                dismiss()
                Router.findRouterFragment(activity)?.let {
                    AppContainer.get().router().openLocalStore(it)
                }
                return
            }
            if (viewModel.openBookmarks) {
                dismiss()
                Router.findRouterFragment(activity)?.let {
                    AppContainer.get().router().openBookmarks(it)
                }
                return
            }
        }
        // A successful result carries the service reported by the service manager.
        if (resultCode == Activity.RESULT_OK) {
            intent.putExtra("extra_created_service", viewModel.serviceManager.createdService())
        }
        val requestCode = requestCode
        val activity = activity
        // Request code 2002 notifies the result fragment through AuthorizationListener. Any other
        // code except -1 goes to a ResultDispatcher activity together with the intent, and every
        // path that reaches here ends with dismissNow.
        if (requestCode == 2002) {
            (resultFragment() as? AuthorizationListener)?.onAuthorizationCompleted()
        } else if (requestCode != -1 && activity is ResultDispatcher) {
            activity.dispatchResult(requestCode, resultCode, intent)
        }
        dismissNow()
    }

    /**
     * For the e-mail provider, sign-up hands off to registration; otherwise the flipper slides to
     * the e-mail form. For other providers, with no active service the view model connects the
     * provider; otherwise provider.connect runs with the callback object below.
     */
    fun startAuthorization(provider: SocialProvider) {
        if (provider is EmailProvider) {
            if (viewModel.isUserSigningUp) {
                AppContainer.get().router().openRegistration(dialogRouter, null, requestCode)
                dismiss()
                return
            }
            val viewFlipper = binding.viewFlipper
            // Animations are set before showNext so the change slides in from the side.
            viewFlipper.setInAnimation(activity, R.anim.slide_left_in)
            viewFlipper.setOutAnimation(activity, R.anim.slide_left_out)
            viewFlipper.showNext()
            updateImeOptions()
            return
        }
        val service: Service? = viewModel.serviceManager.activeService()
        if (service == null) {
            showProgressDialog()
            viewModel.dispatch(AuthorizationAction.ConnectProvider(provider))
        } else {
            val subscription = provider.connect(
                requireActivity(),
                service,
                !service.isAuthorized(),
                null,
                object : SocialProvider.AuthorizationCallback, SocialProvider.ErrorCallback {
                    // Errors show only while the activity exists and is not finishing, so a
                    // callback arriving after close creates no dialog.
                    override fun onError(message: String) {
                        val activity = this@AuthorizationFragment.activity
                        if (activity != null && !activity.isFinishing) {
                            val title = activity.getString(R.string.error_dialog_title)
                            val text = if (TextUtils.isEmpty(message)) {
                                activity.getString(R.string.error_user_authorization)
                            } else {
                                message
                            }
                            userNotification.createErrorDialog(activity, title, text).show()
                        }
                    }

                    // A fresh presenter exchanges the auth key using the progress dialog rather
                    // than the form lock. isNewUser decides whether finishWithResult opens e-mail
                    // consent first, and mHandler also hides the progress dialog.
                    override fun onAuthKeyReceived(authKey: String, isNewUser: Boolean) {
                        val presenter = AppContainer.get().router().createAuthorizationPresenter(requireActivity())
                        presenter.progressCallback = object : AuthorizationPresenter.ProgressCallback {
                            override fun showProgress() {
                                showProgressDialog(null)
                            }

                            override fun hideProgress() {
                                hideProgressDialog()
                            }
                        }
                        presenter.callback = {
                            finishWithResult(Activity.RESULT_OK, isNewUser)
                        }
                        presenter.mHandler = {
                            hideProgressDialog()
                        }
                        presenter.authorize(authKey, viewModel.preferences.clientName)
                    }

                    // Cancelling at the provider also cancels the pending connection in the view
                    // model and closes the dialog with RESULT_CANCELED.
                    override fun onCancelled() {
                        viewModel.cancelProviderConnection(provider.id, service)
                        hideProgressDialog()
                        finishWithResult(Activity.RESULT_CANCELED, false)
                    }
                }
            )
            // A non-null subscription is kept in subscriptions alongside the fragment's others.
            if (subscription != null) {
                subscriptions.add(subscription)
            }
        }
    }

    /**
     * Checks the client name, password and user name in that order. Each empty field shows its
     * error and requests focus, so the last empty field checked keeps focus. With the user name
     * empty and the password filled, focus ends on the user name; with only the password empty, it
     * ends on the password. isValid is set by the client-name check and can then only become
     * false, so sign-in runs only when all three fields are non-empty.
     */
    fun validateFields() {
        validating = true
        val userName = TextInputUtils.getText(authorizationForm.authorizationUserName)
        val password = TextInputUtils.getText(authorizationForm.authorizationPassword)
        val clientName = TextInputUtils.getText(authorizationForm.authorizationClientName)
        var isValid: Boolean

        with(authorizationForm.authorizationClientName) {
            if (TextInputUtils.getText(this).length == 0) {
                val clientNameError = getString(R.string.error_empty_clientname)
                isErrorEnabled = true
                error = clientNameError
                requestFocus()
                isValid = false
            } else {
                // Error display stays enabled on a filled field; only the message is cleared.
                isErrorEnabled = true
                error = null
                isValid = true
            }
        }

        with(authorizationForm.authorizationPassword) {
            if (TextInputUtils.getText(this).length == 0) {
                val passwordError = getString(R.string.error_empty_password)
                isErrorEnabled = true
                error = passwordError
                requestFocus()
                isValid = false
            } else {
                isErrorEnabled = true
                error = null
            }
        }

        with(authorizationForm.authorizationUserName) {
            if (TextInputUtils.getText(this).length == 0) {
                val usernameError = getString(R.string.error_empty_username)
                isErrorEnabled = true
                error = usernameError
                requestFocus()
                isValid = false
            } else {
                isErrorEnabled = true
                error = null
            }
        }

        validating = false
        if (isValid) {
            viewModel.signIn(userName, password, clientName)
        }
    }

    /**
     * flipperSkipped is set before setupToolbarButtons reads it, so the toolbar skip button can
     * appear. Each call removes whatever child is at index 0.
     */
    fun removeFirstFlipperView() {
        flipperSkipped = true
        binding.viewFlipper.removeViewAt(0)
        setupToolbarButtons()
    }

    /**
     * Decides where typing continues. With a non-blank user name and a blank password, the
     * password field gets the Done action and focus; in every other case the user field gets Next
     * and focus. The trim drops characters up to and including space, so "  " counts as blank.
     * With "user1" and "", the password field is focused; with "user1" and "x", the user name is
     * focused.
     */
    fun updateImeOptions() {
        val form = authorizationForm
        val userName = form.authorizationUserName.editText?.text.toString()
        if (userName.trim { it <= ' ' }.isNotEmpty()) {
            val password = form.authorizationPassword.editText?.text.toString()
            if (password.trim { it <= ' ' }.isEmpty()) {
                form.authorizationPassword.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
                form.authorizationPassword.requestFocus()
                return
            }
        }
        form.authorizationUserName.editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
        form.authorizationUserName.requestFocus()
    }

    /**
     * Looks the recovery views up by ID on each call, so nothing changes when the fragment has no
     * view. While loading, the field is locked and the send button is emptied and disabled;
     * afterwards the button text returns to btn_send.
     */
    fun setRecoveryLoading(loading: Boolean) {
        val enabled = !loading
        view?.findViewById<TextInputLayout>(R.id.recovery_user_name)?.isEnabled = enabled
        val button = view?.findViewById<MaterialButton>(R.id.recovery_btn_recovery)
        if (loading) {
            button?.text = ""
            button?.isEnabled = false
            view?.findViewById<ProgressBar>(R.id.recovery_progressbar)?.show()
        } else {
            button?.setText(R.string.btn_send)
            button?.isEnabled = true
            view?.findViewById<ProgressBar>(R.id.recovery_progressbar)?.hide()
        }
    }

    /**
     * Removes the onboarding page when it is still present, or whenever keepRecoveryPasswordOption
     * is set, then hides the onboarding progress bar.
     */
    fun showOnboardingProgress() {
        if (viewModel.keepRecoveryPasswordOption || !flipperSkipped) {
            removeFirstFlipperView()
        }
        binding.authorizationOnboarding.onboardingAuthorizationProgress.hide()
    }

    /**
     * Hides the close button. The onboarding skip button shows when showSkipButton is set. The
     * toolbar back button shows only without a skip button and when the configuration does not
     * hide it. The toolbar skip button shows only with showSkipButton after page 0 was removed.
     * All three end the dialog with RESULT_CANCELED.
     */
    fun setupToolbarButtons() {
        val toolbarBinding = binding
        toolbarBinding.registrationDialogToolbar.dialogClose.hide()

        with(binding.authorizationOnboarding.skipButton) {
            visibility = if (viewModel.showSkipButton) View.VISIBLE else View.GONE
            setOnClickListener {
                finishWithResult(Activity.RESULT_CANCELED, false)
            }
        }

        with(toolbarBinding.registrationDialogToolbar.dialogBack) {
            setOnClickListener {
                finishWithResult(Activity.RESULT_CANCELED, false)
            }
            visibility = if (!viewModel.showSkipButton && !viewModel.configuration.onboarding.hideBackButton) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        with(toolbarBinding.registrationDialogToolbar.dialogSkip) {
            text = getString(R.string.onboarding_authorization_skip)
            visibility = if (viewModel.showSkipButton && flipperSkipped) View.VISIBLE else View.GONE
            setOnClickListener {
                finishWithResult(Activity.RESULT_CANCELED, false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results reach the view model only during onboarding sign-in; in other cases
        // only the super call runs.
        if (viewModel.isOnboardingFlow() && viewModel.configuration.authentication.onboardingSignIn) {
            viewModel.dispatch(AuthorizationAction.ActivityResult(requestCode, resultCode, data))
        }
    }

    /**
     * Dependencies come from the accounts component here, before the view exists, so the
     * viewModels delegate and error dialogs have them ready.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = AccountsComponent.Holder.getComponent() as DaggerAccountsComponent
        viewModelProvider = component.viewModelFactoryProvider.get()
        userNotification = component.userNotificationProvider.get()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded only under the same onboarding sign-in condition.
        if (viewModel.isOnboardingFlow() && viewModel.configuration.authentication.onboardingSignIn) {
            viewModel.dispatch(AuthorizationAction.PermissionsResult)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the id of the page currently shown, when the view and a current page exist.
        view?.findViewById<ViewFlipper>(R.id.view_flipper)?.currentView?.let {
            outState.putInt(restoreViewStateKey, it.id)
        }

        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Below API 30 the window resizes for the keyboard only while this dialog is started;
        // onStop sets it back to adjust-nothing.
        if (Build.VERSION.SDK_INT < 30) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT < 30) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        } else {
            activity?.window?.setDecorFitsSystemWindows(true)
        }
    }

    override fun bindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> AuthorizationSocialBinding =
        AuthorizationBindingInflater

    /**
     * Consent has ended, so the sign-in completes with RESULT_OK and no further consent.
     */
    override fun onContinue() {
        finishWithResult(Activity.RESULT_OK, false)
    }

    /** Consent opens only after a sign-in succeeded, so closing it ends that sign-in as well. */
    override fun onDismissed() = onContinue()

    /** Shows flipper page [page] (0 social, 1 email form, 2 recovery), sliding in when [animate]. */
    fun navigateTo(page: Int, animate: Boolean) {
        val flipper = binding.viewFlipper
        if (animate) {
            flipper.setInAnimation(activity, R.anim.slide_left_in)
            flipper.setOutAnimation(activity, R.anim.slide_left_out)
        } else {
            // Without animation both animations are cleared, so an earlier slide does not replay.
            flipper.inAnimation = null
            flipper.outAnimation = null
        }
        // When page 0 was removed the indices shift down, so page 1 shows child 0 and page 2 shows
        // child 1. Page 0 clamps to 0 rather than going negative.
        flipper.displayedChild = if (flipperSkipped) maxOf(page - 1, 0) else page
        updateImeOptions()
    }
}
