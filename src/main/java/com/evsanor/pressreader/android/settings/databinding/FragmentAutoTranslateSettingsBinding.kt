/*
 * Binds the auto-translate settings layout: each view is looked up by id once, when the binding is
 * built, and kept in a property.
 */
package com.evsanor.pressreader.android.settings.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.evsanor.chinapress.android.R

/** The auto-translate settings screen (fragment_auto_translate_settings). */
class FragmentAutoTranslateSettingsBinding(private val rootView: View) : ViewBinding {
  /**
   * Each property has a non-null Kotlin type, so a view missing from the layout makes construction
   * fail rather than a later access.
   */
  val contentLayout: LinearLayout = rootView.findViewById(R.id.contentLayout)
  val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
  val autoTranslateCheckBox: CheckBox = rootView.findViewById(R.id.autoTranslateCheckBox)
  val autoTranslatePromptTextView: TextView = rootView.findViewById(R.id.autoTranslatePromptTextView)
  val autoTranslatePromptCheckBox: CheckBox = rootView.findViewById(R.id.autoTranslatePromptCheckBox)
  val optionsContainer: LinearLayout = rootView.findViewById(R.id.optionsContainer)
  val disclaimerTextView: TextView = rootView.findViewById(R.id.disclaimerTextView)

  override fun getRoot() = rootView

  companion object {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAutoTranslateSettingsBinding {
      // The layout is always inflated unattached and added by hand when asked; with attachToParent
      // true but a null parent nothing is added.
      val root = inflater.inflate(R.layout.fragment_auto_translate_settings, parent, false)
      if (attachToParent) parent?.addView(root)
      return FragmentAutoTranslateSettingsBinding(root)
    }
  }
}
