/*
 * Builds the auto-translate settings screen: a master switch, a switch for offering
 * auto-translation, and one removable row for each stored language pair. onAttach fetches the view
 * model factory from the settings component, and that must happen before onBindingCreated first
 * reads the lazy viewModel delegate. Each toggle or removal is written straight to the manager's
 * settings through the view model, with no save step. The "translation_open" argument turns on a
 * standalone mode that shows a back toolbar and stops the content from fitting system windows.
 */
package settings.autotranslate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import base.BaseBindingFragment
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.settings.databinding.FragmentAutoTranslateSettingsBinding
import com.evsanor.pressreader.android.settings.ui.view.AutoTranslationPairSettingsView
import di.SettingsComponent
import di.SettingsComponentImpl
import app.util.AppUtils
import java.util.Locale

class AutoTranslateSettingsFragment : BaseBindingFragment<FragmentAutoTranslateSettingsBinding>() {

    /**
     * Set in onAttach; reading viewModel before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * Is false when there are no arguments or the key is absent.
     */
    private val translationOpen by lazy { arguments?.getBoolean("translation_open") ?: false   }

    private val viewModel: AutoTranslateViewModel by viewModels { viewModelProvider }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAutoTranslateSettingsBinding get() =
        FragmentAutoTranslateSettingsBinding::inflate

    override val fullscreen: Boolean get() = false

    override fun onBindingCreated(binding: FragmentAutoTranslateSettingsBinding) = with(binding) {

        requireBinding().contentLayout.fitsSystemWindows = !translationOpen

        val value = viewModel.autoTranslateManager.isAutoTranslateEnabled()

        requireBinding().autoTranslateCheckBox.apply {
            isChecked = value
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.setAutoTranslateEnabled(isChecked)
                // Unchecking the master switch hides the pair rows and disables both prompt
                // controls.
                requireBinding().optionsContainer.isVisible = isChecked
                requireBinding().autoTranslatePromptTextView.isEnabled = isChecked
                requireBinding().autoTranslatePromptCheckBox.isEnabled = isChecked
            }
        }

        requireBinding().autoTranslatePromptCheckBox.apply {
            // Defaults to true, so the prompt starts checked when nothing has been stored.
            isChecked = viewModel.autoTranslateManager.settings.preferences.getBoolean("can_offer_auto_translation", true)
            setOnCheckedChangeListener { _, isChecked -> viewModel.autoTranslateManager.settings.setCanOfferAutoTranslation(isChecked) }
        }

        // The listener fires only on later changes, so the disabled state has to be applied here
        // for the starting value.
        if (!value) {
            requireBinding().autoTranslatePromptTextView.isEnabled = false
            requireBinding().autoTranslatePromptCheckBox.isEnabled = false
        }

        requireBinding().disclaimerTextView.setOnClickListener {
            findNavController().navigate(R.id.autoTranslateTo)
        }

        viewModel.autoTranslateManager.settings.getAutoTranslationLanguagePairs().forEach { pair ->

            requireBinding().optionsContainer.addView(
                AutoTranslationPairSettingsView(requireContext()).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Language codes become display names through Locale; for example, "de" shows
                    // as "German" under an English default locale.
                    languagesTextView.text = AppUtils.replaceArrowWithIcon(
                        context,
                        context.getString(
                            R.string.pref_auto_translate_from_to_option,
                            Locale(pair.fromLanguage).displayName,
                            Locale(pair.toLanguage).displayName
                        ), R.color.white
                    )

                    // Here `this` is the row view, so one click deletes the pair from settings and
                    // then drops only that row.
                    removeButton.setOnClickListener {
                        viewModel.autoTranslateManager.settings.removeAutoTranslationLanguagePair(pair)
                        requireBinding().optionsContainer.removeView(this)
                    }
                }
            )
        }

        // The toolbar is shown only in standalone mode, where its navigation icon pops the back
        // stack.
        if (translationOpen) {
            requireBinding().toolbar.apply {
                isVisible = true
                setNavigationOnClickListener { findNavController().popBackStack() }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the holder returns a different SettingsComponent
        // implementation.
        viewModelProvider = (SettingsComponent.Holder.getComponent() as SettingsComponentImpl)
            .viewModelFactoryProvider
            .get()
    }
}
