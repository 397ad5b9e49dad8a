/*
 * Shows an email-consent screen with a news switch and a promotions switch, and sends every user
 * toggle to EmailConsentViewModel.onOptionSelected. The view model's optionFlow sends states back,
 * and each one is written into the matching switch with its listener detached, so the screen
 * follows the view model without echoing the change back. The view-model factory is fetched in
 * onAttach, so viewModel must not be read before attach. Continue and the close icon both end the
 * screen, and Continue reports to callbackFragment or, failing that, the activity.
 */
package app.accounts.consent

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di4.AppContainer
import com.appboy.ui.inappmessage.IndexedClickListener
import di.AccountsComponent
import di.DaggerAccountsComponent
import base.BaseFragment
import com.evsanor.chinapress.android.R
import app.util.DisplayUtils
import kotlinx.coroutines.flow.collectLatest
import ui.LayoutBuilder

class EmailConsentFragment : BaseFragment() {

    /**
     * Set in onAttach; the viewModels factory lambda reads it on first use of viewModel, which
     * throws if that happens before attach.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * Kept so optionFlow updates can set the switches; stays null until onCreateView finds them by
     * the ids passed to addSwitch.
     */
    private var newsSwitch: CompoundButton? = null
    private var promoSwitch: CompoundButton? = null

    private val viewModel: EmailConsentViewModel by viewModels {
        viewModelProvider
    }
    /**
     * Forwards user toggles of the promotions switch to the view model; onViewCreated detaches it
     * while it sets the switch from view-model state.
     */
    private val promoListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onOptionSelected(EmailConsentViewModel.Option.PROMO, isChecked)
    }
    private val newsListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onOptionSelected(EmailConsentViewModel.Option.NEWS, isChecked)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cast to the generated component to reach its viewModelFactoryProvider; get() returns the
        // factory that viewModels uses.
        viewModelProvider = (AccountsComponent.Holder.getComponent() as DaggerAccountsComponent)
            .viewModelFactoryProvider
            .get()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        val layout = LayoutBuilder(context)
        val newsTitle =
            context.resources.getString(R.string.news_digest)
        val newsMessage =
            context.resources.getString(R.string.news_digest_description)
        val promoTitle =
            context.resources.getString(R.string.offers_and_promotions)
        val promoMessage =
            context.resources.getString(R.string.offers_and_promotions_description)

        val promoDescriptionString =
            context.resources.getString(R.string.app_name)
        // The promotions description holds a format placeholder, and the app name fills it.
        val promoDescriptionFormatted = promoMessage.format(promoDescriptionString)

        // Sizes are written in dp and multiplied by density, e.g. 20 at density 2.0 gives 40 px;
        // toInt drops any fraction.
        layout.addImage(
            R.drawable.email_optin,
            (20 * DisplayUtils.density).toInt()
        )
        layout.addTitle(
            R.string.stay_up_to_date,
            0,
            (10 * DisplayUtils.density).toInt()
        )
        layout.addText(
            resId = R.string.get_latest_news_updates_and_new_issue_alerts,
            size = (30 * DisplayUtils.density).toInt(),
            gravity = 0,
            layoutWidth = (35 * DisplayUtils.density).toInt(),
            layoutHeight = (35 * DisplayUtils.density).toInt(),
        )
        layout.addSwitch(
            newsTitle,
            newsMessage,
            (12 * DisplayUtils.density).toInt(),
            newsListener,
            R.id.email_consent_news_switch
        )
        layout.addSwitch(
            promoTitle,
            promoDescriptionFormatted,
            (30 * DisplayUtils.density).toInt(),
            promoListener,
            R.id.email_consent_offers_and_promo_switch
        )
        // Continue closes this screen and goes on in the screen that opened it (else the activity).
        layout.addButton(
            resId = R.string.onboarding_continue,
            margin = (2 * DisplayUtils.density).toInt(),
            listener = {
                val callback = callbackFragment as? EmailConsentCallback ?: activity as? EmailConsentCallback
                val manager = parentFragmentManager
                dismiss()
                manager.executePendingTransactions()
                callback?.onContinue()
            },
            layoutId = R.id.btn_yes,
        )
        // These ids must match the ones passed to addSwitch above, or the lookups return null and
        // state updates skip the switch.
        newsSwitch = layout.rootView.findViewById(R.id.email_consent_news_switch)
        promoSwitch = layout.rootView.findViewById(R.id.email_consent_offers_and_promo_switch)
        // Closing the consent ends the sign-in as Continue does (IndexedClickListener case 3).
        val close = ImageView(context)
        close.id = R.id.dialog_close
        close.setImageResource(R.drawable.ic_close)
        close.contentDescription = context.getString(R.string.btn_cancel)
        close.setOnClickListener(IndexedClickListener(this, 3))
        // Index 0 puts the close icon before every other child, above the image.
        layout.rootView.addView(close, 0)
        layout.rootView.gravity = Gravity.CENTER_VERTICAL
        layout.rootView.background =
            ContextCompat.getDrawable(context, R.drawable.banner_bg)

        // Makes the root fill its parent in both directions.
        val params = FrameLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        );
        layout.rootView.layoutParams = params
        return layout.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val optionFlow = viewModel.optionFlow
        // Collection runs only while the view is resumed and ends with the view's lifecycle;
        // collectLatest cancels the handling of an older pair when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            optionFlow.collectLatest {
                // Each emission is a Pair of option and selected state, and its second value is
                // cast to Boolean.
                when (it.first) {
                    EmailConsentViewModel.Option.NEWS -> {
                        newsSwitch?.run {
                            // The listener is removed before isChecked is set, so the change made
                            // here does not call onOptionSelected again and loop back through the
                            // view model.
                            setOnCheckedChangeListener(null)
                            isChecked = it.second as Boolean
                            setOnCheckedChangeListener(newsListener)
                        }
                    }
                    EmailConsentViewModel.Option.PROMO -> {
                        promoSwitch?.run {
                            setOnCheckedChangeListener(null)
                            isChecked = it.second as Boolean
                            setOnCheckedChangeListener(promoListener)
                        }
                    }
                    else -> {}
                }
                Toast.makeText(
                    activity,
                    AppContainer.getInstance().context.getString(R.string.error_network_error),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Implemented by whatever opened this screen; Continue looks for it first on callbackFragment,
     * then on the activity.
     */
    interface EmailConsentCallback {
        fun onContinue()

        fun onDismissed()
    }

    /** The screen that opened this one; it hears when this one is dismissed. */
    var callbackFragment: androidx.fragment.app.Fragment? = null

    /**
     * Delegates to BaseFragment's finish(); the Continue button calls it before it notifies the
     * callback.
     */
    fun dismiss() = finish()

    companion object
}
