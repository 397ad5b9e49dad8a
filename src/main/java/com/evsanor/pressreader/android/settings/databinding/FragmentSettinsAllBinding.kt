/*
 * Binds the settings layout as a tree: the screen binding finds each section container by id and
 * wraps it in a section binding, which in turn finds its own title, divider and rows. Because
 * lookups start from each section's container, sections can reuse the same ids such as tvTitle
 * without clashing. All lookups happen once, while the bindings are built.
 */
package com.evsanor.pressreader.android.settings.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.settings.ui.view.SettingsItemView

/** The settings screen (fragment_settins_all): one binding for each section. */
class FragmentSettinsAllBinding(private val rootView: LinearLayout) : ViewBinding {
  /**
   * Each section binding takes a LinearLayout, so every section container in the layout must be
   * one.
   */
  val sectionGeneral = GeneralSectionBinding(rootView.findViewById(R.id.sectionGeneral))
  val sectionReading = ReadingSectionBinding(rootView.findViewById(R.id.sectionReading))
  val sectionHotspot = HotspotSectionBinding(rootView.findViewById(R.id.sectionHotspot))
  val sectionInfo = InfoSectionBinding(rootView.findViewById(R.id.sectionInfo))
  val sectionPublishers = PublishersSectionBinding(rootView.findViewById(R.id.sectionPublishers))
  val sectionDebug = DebugSectionBinding(rootView.findViewById(R.id.sectionDebug))

  /** The general section under the names the progress and dialog code use. */
  val toggleSection get() = sectionGeneral
  /**
   * Both names return the same object as sectionGeneral; no new lookup happens.
   */
  val storageSection get() = sectionGeneral

  override fun getRoot(): LinearLayout = rootView

  companion object {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSettinsAllBinding {
      // The cast fails unless the layout's root is a LinearLayout.
      val root = inflater.inflate(R.layout.fragment_settins_all, parent, false) as LinearLayout
      if (attachToParent) parent?.addView(root)
      return FragmentSettinsAllBinding(root)
    }
  }
}

/** A section of the settings screen: its container, title, divider and rows. */
open class SettingsSectionBinding(val container: LinearLayout) : ViewBinding {
  val tvTitle: TextView = container.findViewById(R.id.tvTitle)
  val divider: View = container.findViewById(R.id.divider)
  /**
   * Searches only inside this section's container; subclasses call it from property initializers,
   * which run after the base class has set container.
   */
  fun item(id: Int): SettingsItemView = container.findViewById(id)
  override fun getRoot(): View = container
}

class GeneralSectionBinding(container: LinearLayout) : SettingsSectionBinding(container) {
  /**
   * Every row here is a SettingsItemView found within the general section; since item returns a
   * non-null type, a missing id fails when the binding is built.
   */
  val itemStartScreen = item(R.id.itemStartScreen)
  val itemTips = item(R.id.itemTips)
  val itemRemoveIssues = item(R.id.itemRemoveIssues)
  val itemStoragePath = item(R.id.itemStoragePath)
  val itemDataAccess = item(R.id.itemDataAccess)
  val itemDelivery = item(R.id.itemDelivery)
  val itemAutoSync = item(R.id.itemAutoSync)
  val itemIxnoTor = item(R.id.itemIxnoTor)
  val itemInternalStorage = item(R.id.itemInternalStorage)
  val itemAccordion = item(R.id.itemAccordion)
  val itemDataManagement = item(R.id.itemDataManagement)
  /**
   * Aliases for two rows under other names; each returns the row already bound, not a new lookup.
   */
  val toggleItem get() = itemDataAccess
  val keepBackIssues get() = itemRemoveIssues
}

class ReadingSectionBinding(container: LinearLayout) : SettingsSectionBinding(container) {
  /**
   * Rows are fixed per section: moving a row to another section in the layout means moving its
   * property to that section's binding too.
   */
  val itemTheme = item(R.id.itemTheme)
  val itemSmartZoom = item(R.id.itemSmartZoom)
  val itemSmartFlow = item(R.id.itemSmartFlow)
  val itemTts = item(R.id.itemTts)
  val itemFullScreen = item(R.id.itemFullScreen)
  val itemFullScreenHighlight = item(R.id.itemFullScreenHighlight)
  val itemSleep = item(R.id.itemSleep)
  val itemTranslation = item(R.id.itemTranslation)
}

class HotspotSectionBinding(container: LinearLayout) : SettingsSectionBinding(container) {
  val itemHotSpot = item(R.id.itemHotSpot)
  val itemLocation = item(R.id.itemLocation)
  val itemSponsor = item(R.id.itemSponsor)
}

class InfoSectionBinding(container: LinearLayout) : SettingsSectionBinding(container) {
  val itemFeedback = item(R.id.itemFeedback)
  val itemVersion = item(R.id.itemVersion)
  val itemTermsOfUse = item(R.id.itemTermsOfUse)
  val itemPrivacyPolicy = item(R.id.itemPrivacyPolicy)
}

class PublishersSectionBinding(container: LinearLayout) : SettingsSectionBinding(container) {
  val itemPublishers = item(R.id.itemPublishers)
}

class DebugSectionBinding(container: LinearLayout) : SettingsSectionBinding(container) {
  /**
   * Rows in this section come from the sectionDebug container, so the layout must include it for
   * the screen binding to build.
   */
  val itemServiceName = item(R.id.itemServiceName)
  val itemDebugMode = item(R.id.itemDebugMode)
  val itemResetHotspot = item(R.id.itemResetHotspot)
  val itemOnboardingFullReset = item(R.id.itemOnboardingFullReset)
  val itemOnboardingSkipReset = item(R.id.itemOnboardingSkipReset)
  val itemInternalCommand = item(R.id.itemInternalCommand)
}
