/*
 * Builds a settings screen whose visible sections depend on the mode passed in its arguments, and
 * wires each row to a settings object held by SettingsAllViewModel. onAttach pulls the factory and
 * helpers from the settings component, and onBindingReady then starts three view-lifecycle
 * collectors before running the setup method for each section the mode asks for. Each setup method
 * reads the current values from viewModel.settings, and any listeners it installs write user
 * changes back. Most choices go through AlertDialogs built on the activity, so a row click does
 * nothing while the fragment has no activity. Some work, such as hotspot and debug-mode saves,
 * runs in viewModelScope on the IO dispatcher rather than on the main thread.
 */
package settings

import adapter.StorageAdapter
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import base.BaseBindingFragment
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.settings.databinding.FragmentSettinsAllBinding
import data.DataManager
import di.DaggerSettingsComponent
import di.SettingsComponent
import feedback.FeedbackHelper
import app.account.StorageUtils
import format.FormatUtils
import helpers.SettingsStorageHelper
import app.mirovik.HotspotManager
import app.ixnotor.IxnoTorFragment
import items.StorageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.StorageLocation
import app.base.ReaderFragment
import services.ServiceComponent
import timber.log.Timber
import java.io.File
import java.io.Serializable
import java.util.Objects
import kotlin.math.abs

/**
 * Every lateinit dependency below is assigned in onAttach. Touching viewModel, storageHelper or
 * dataManager before that throws UninitializedPropertyAccessException.
 */
class SettingsFragment : BaseBindingFragment<FragmentSettinsAllBinding>() {
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * The viewModels delegate creates the view model on first access and calls the factory lambda
   * only then, so the factory must already be set by onAttach.
   */
  val viewModel: SettingsAllViewModel by viewModels { viewModelFactory }
  lateinit var storageHelper: SettingsStorageHelper
  lateinit var dataManager: DataManager
  lateinit var preferences: HotspotManager

  /**
   * Reads the mode that newInstance stored under "settings_mode" and falls back to All when there
   * are no arguments or no value. The type is Serializable rather than SettingsMode, so the when
   * in onBindingReady matches by equality, and a value equal to none of the enum constants sets up
   * no section and calls no refresh.
   */
  val settingsMode: Serializable by lazy {
    arguments?.getSerializable("settings_mode") ?: SettingsMode.All
  }

  /**
   * All builds every section. Each other mode builds its one section and hides that section's
   * title, and also its divider except in General and Debug.
   */
  enum class SettingsMode {
    All, General, Reading, HotSpot, Information, ForPublisher, Debug
  }

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettinsAllBinding
    get() = FragmentSettinsAllBinding::inflate

  override val isScrollable: Boolean
    get() = true

  /**
   * The three collectors run only while the view lifecycle is at least STARTED and are cancelled
   * with the view. They handle the init signal, which re-reads the storage path, checkbox state
   * updates and progress events from progressChannel.
   */
  override fun onBindingReady(viewBinding: FragmentSettinsAllBinding) {
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel.initFlow.collect { updateStoragePathDescription() }
    }
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      CheckboxCollector(viewModel.checkboxFlow, this@SettingsFragment).run()
    }
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      InitViewModelCollector(viewModel.progressChannel.receiveAsFlow(), this@SettingsFragment).run()
    }

    when (settingsMode) {
      SettingsMode.All -> {
        setupGeneralSection()
        setupReadingSection()
        setupHotspotSection()
        setupInfoSection()
        setupPublishersSection()
        setupDebugSection()
        // All mode refreshes with an empty string, while a single-section mode passes its enum
        // name, for example "Reading". refreshStorage uses the same empty-string call.
        this.viewModel.refresh("")
      }

      SettingsMode.General -> {
        binding.sectionGeneral.tvTitle.visibility = View.GONE
        setupGeneralSection()
        this.viewModel.refresh(SettingsMode.General.name)
      }

      SettingsMode.Reading -> {
        binding.sectionReading.tvTitle.visibility = View.GONE
        binding.sectionReading.divider.visibility = View.GONE
        setupReadingSection()
        this.viewModel.refresh(SettingsMode.Reading.name)
      }

      SettingsMode.HotSpot -> {
        binding.sectionHotspot.tvTitle.visibility = View.GONE
        binding.sectionHotspot.divider.visibility = View.GONE
        setupHotspotSection()
        this.viewModel.refresh(SettingsMode.HotSpot.name)
      }

      SettingsMode.Information -> {
        binding.sectionInfo.tvTitle.visibility = View.GONE
        binding.sectionInfo.divider.visibility = View.GONE
        setupInfoSection()
        this.viewModel.refresh(SettingsMode.Information.name)
      }

      SettingsMode.ForPublisher -> {
        binding.sectionPublishers.tvTitle.visibility = View.GONE
        binding.sectionPublishers.divider.visibility = View.GONE
        setupPublishersSection()
        this.viewModel.refresh(SettingsMode.ForPublisher.name)
      }

      SettingsMode.Debug -> {
        binding.sectionDebug.tvTitle.visibility = View.GONE
        setupDebugSection()
        this.viewModel.refresh(SettingsMode.Debug.name)
      }
    }
  }

  /**
   * setupInfoSection also calls this after the version-tap unlock, so it must cope with being run
   * a second time on the same binding.
   */
  private fun setupDebugSection() {
    val section = binding.sectionDebug

    if (viewModel.settings.isDebugMenuEnabled) {
      section.container.visibility = View.VISIBLE
      section.itemServiceName.setSettingEnabled(viewModel.settings.isDebugMode)
      // Shows the current service name.
      section.itemServiceName.setDescription(viewModel.serviceNames.description())
      // The picker marks the current index from serviceNames.selectedIndex(). Choosing a name
      // stores it, puts it on the row as its description and closes the dialog, and Cancel leaves
      // the stored name unchanged.
      section.itemServiceName.setItemClickListener {
        activity?.let {
          val dialog = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
          val names = viewModel.serviceNames.list().toTypedArray()
          dialog.setTitle(R.string.service_name)
          dialog.setSingleChoiceItems(
            names,
            viewModel.serviceNames.selectedIndex()
          ) { dialogInterface, which ->
            viewModel.serviceNames.set(names[which])
            section.itemServiceName.setDescription(names[which])
            dialogInterface.dismiss()
          }
          dialog.setNegativeButton(R.string.btn_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
          dialog.create().show()
        }
      }

      section.itemDebugMode.setChecked(viewModel.settings.isDebugMode)
      // HotspotToggleHandler enables the service-name row to match the new checkbox value, then
      // saves debug mode on the IO dispatcher.
      section.itemDebugMode.setCheckBoxChangedListener(HotspotToggleHandler(section, this))

      section.itemResetHotspot.setItemClickListener {
        viewModel.settings.clearHotspot()
        // The toast appears as soon as clearHotspot returns, with no check on any result.
        Toast.makeText(activity, "Done", Toast.LENGTH_SHORT).show()
      }

      section.itemOnboardingFullReset.setItemClickListener {
        viewModel.settings.resetAll()
      }

      section.itemOnboardingSkipReset.setItemClickListener {
        viewModel.settings.resetAllCaches()
      }

      // Shows an EditText dialog and passes its raw text to runCommand on OK. There is no negative
      // button, so the dialog closes by back or an outside tap.
      section.itemInternalCommand.setItemClickListener {
        activity?.let {
          val input = EditText(context)

          val dialog = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
          dialog.setTitle("Command")
          dialog.setView(input)
          dialog.setPositiveButton(R.string.btn_ok) { _, _ ->
            viewModel.settings.runCommand(input.text.toString())
          }
          dialog.create().show()
        }
      }
    } else {
      section.container.visibility = View.GONE
    }
  }

  private fun setupGeneralSection() {
    val section = binding.sectionGeneral
    section.container.visibility = View.VISIBLE

    // The start-screen row is shown only when smart edit is off. When smart edit is on, the tips
    // title instead uses the formatted string with smartEditionName.
    if (!viewModel.smartEditEnabled) {
      section.itemStartScreen.setDescription(getString(viewModel.startScreenDescriptionRes()))
      section.itemStartScreen.setItemClickListener {
        activity?.let { act ->
          val dialog = AlertDialog.Builder(act, R.style.Theme_Pressreader_Info_Dialog_Alert)
          // startScreenOptions holds string resource ids, turned into labels with
          // getString(it.toInt()).
          val labels = viewModel.startScreenOptions.map { getString(it.toInt()) }.toTypedArray()
          dialog.setTitle(R.string.select_start_screen)
          // A tap only records the index in startActivityIndexToSet. The dialog has no buttons and
          // is not dismissed by the pick.
          dialog.setSingleChoiceItems(labels, viewModel.settings.startActivityIndex) { _, which ->
            viewModel.settings.startActivityIndexToSet = which
          }
          dialog.create().show()
        }
      }
    } else {
      section.itemStartScreen.visibility = View.GONE
    }

    if (viewModel.tipsEnabled) {
      section.itemTips.setItemClickListener {
        activity?.let { act ->
          val dialog = AlertDialog.Builder(act, R.style.Theme_Pressreader_Info_Dialog_Alert)

          val message = if (viewModel.smartEditEnabled) getString(R.string.pref_tips_formatted,
                                                                  viewModel.settings.smartEditionName) else getString(R.string.pref_tips)
          dialog.setTitle(message)
          dialog.setMessage(R.string.dlg_show_tips)
          dialog.setPositiveButton(R.string.btn_yes) { _, _ -> viewModel.settings.resetTips() }
          dialog.setNegativeButton(R.string.btn_no) { dialogInterface, _ -> dialogInterface.dismiss() }
          dialog.create().show()
        }
      }
    } else {
      section.itemTips.visibility = View.GONE
    }

    if (viewModel.autoCleanupEnabled) {
      val size = viewModel.settings.cacheSize
      // A cacheSize below 1, including 0 or a negative value, is shown as "never". Otherwise the
      // count is formatted into keep_back_issues.
      val text = if (size < 1) getString(R.string.cleanup_never) else getString(R.string.keep_back_issues, size)

      section.itemRemoveIssues.setDescription(text)
      section.itemRemoveIssues.setItemClickListener {
        activity?.let {
          // If cacheSize is not among cleanupOptions, indexOf returns -1, so the checked index
          // below becomes 0 and "never" is preselected. With options [3, 5, 10] and cacheSize 5 it
          // is 1 + 1 = 2.
          val items = listOf(getString(R.string.cleanup_never)) + viewModel.cleanupOptions.map { num ->
            getString(R.string.keep_back_issues, num.toInt())
          }
          val array = items.toTypedArray()
          val dialog = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
          dialog.setTitle(R.string.pref_cleanup)
          // The first entry is "never", so option indices are shifted by one.
          dialog.setSingleChoiceItems(array, viewModel.cleanupOptions.indexOf(viewModel.settings.cacheSize) + 1, SettingsDialogListener(this, 1))
          dialog.create().show()
        }
      }
    } else {
      section.itemRemoveIssues.visibility = View.GONE
    }

    // The description is filled now and again whenever initFlow emits. The dialog's list is
    // rebuilt on every click, so it reflects current free space and mounts.
    if (viewModel.storagePathEnabled) {
      updateStoragePathDescription()
      section.itemStoragePath.setItemClickListener {
        activity?.let {
          val helper = storageHelper
          val items = ArrayList<StorageItem>()
          val locations = ArrayList<StorageLocation>()
          // currentStorage starts as the default data directory and is replaced by the stored
          // selection when one exists, and that value decides which row is checked.
          var currentStorage = StorageUtils.getDataDir(true)
          val defaultTitle = helper.context.getString(R.string.default_storage)
          val defaultLocation = StorageLocation(currentStorage, currentStorage, defaultTitle)
          defaultLocation.isDefault = true
          locations.add(defaultLocation)
          val externalFilesDirs = helper.context.getExternalFilesDirs(null)
          // getExternalFilesDirs can return null entries for volumes that are not available, and
          // each one is skipped. A directory is also skipped when getSpace(false, dir) reports no
          // space, and for each one kept, the root is the volume directory and the data path is
          // its dataDirName child.
          if (externalFilesDirs != null) {
            for (dir in externalFilesDirs) {
              if (dir != null && StorageUtils.getSpace(false, dir) > 0L) {
                locations.add(StorageLocation(File(dir, StorageUtils.dataDirName), dir, dir.absolutePath))
              }
            }
          }
          // The stored selection is appended even when it equals an entry already in the list, and
          // distinct() below then keeps only the first of any entries that compare equal.
          val selectedStorage = helper.storageSettings.currentStorage()
          if (selectedStorage != null) {
            locations.add(StorageLocation(selectedStorage, selectedStorage, selectedStorage.absolutePath))
            currentStorage = selectedStorage
          }
          val current = StorageLocation(currentStorage, currentStorage, currentStorage.absolutePath)
          for (location in locations.distinct().toList()) {
            val available = StorageUtils.getSpace(false, location.root)
            val total = StorageUtils.getSpace(true, location.root)
            val item = StorageItem()
            item.location = location
            // Selection uses StorageLocation equality against a location built from
            // currentStorage, so the checked row depends on how that class compares instances.
            item.isSelected = current == location
            // The free-of-total text is set only when both sizes are positive, so an item with a
            // zero or failed reading gets no description from this code.
            if (available > 0L && total > 0L) {
              item.description = helper.context.getString(
                R.string.free_of_total,
                FormatUtils.formatFileSize(available),
                FormatUtils.formatFileSize(total)
              )
            }
            item.title = location.title
            // Non-default storages need at least 100 MB free and read/write access.
            if (!location.isDefault) {
              item.isEnabled = available >= 104857600L && location.root.exists() &&
                location.root.canRead() && location.root.canWrite()
            }
            items.add(item)
          }
          val adapter = StorageAdapter(it)
          adapter.items = items
          adapter.notifyDataSetChanged()

          val dialog = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
          dialog.setTitle(R.string.data_storage_path)
          // The dialog is dismissed before changeStorage is called with the StorageItem at the
          // tapped position.
          dialog.setAdapter(adapter) { dialogInterface, which ->
            dialogInterface.dismiss()
            viewModel.changeStorage(adapter.getItem(which))
          }
          dialog.setNegativeButton(R.string.btn_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
          dialog.create().show()
        }
      }
    } else {
      section.itemStoragePath.visibility = View.GONE
    }

    section.itemDataAccess.setChecked(viewModel.keepScreenOn)
    // This checkbox writes keepScreenOn.
    section.itemDataAccess.setCheckBoxChangedListener { checked ->
      viewModel.settings.keepScreenOn = checked
    }

    // When delivery is disabled the row is hidden and the mobile-data setting is left as it is.
    if (viewModel.deliveryEnabled) {
      section.itemDelivery.setChecked(viewModel.settings.mobileDataAllowed)
      section.itemDelivery.setCheckBoxChangedListener { checked ->
        viewModel.settings.setMobileDataAllowed(checked)
      }
    } else {
      section.itemDelivery.visibility = View.GONE
    }

    // The current service's auto-delivered titles, shown over this screen.
    section.itemIxnoTor.setItemClickListener {
      // Nothing opens unless both a router for this context and a current service exist. The
      // service id and hideToolbar=false are passed as arguments to IxnoTorFragment.
      val router = app.navigation.ActivityFinder.getRouter(requireContext())
      val service = app.di4.AppContainer.getInstance().getServiceHolder().getCurrentService()
      if (router != null && service != null) {
        router.showFragment(IxnoTorFragment().apply { arguments = bundleOf("service_id" to service.id, "hideToolbar" to false) }, null) {}
      }
    }

    if (viewModel.settings.store.isSyncEnabled) {
      section.itemAutoSync.setChecked(viewModel.settings.autoSync)
      section.itemAutoSync.setCheckBoxChangedListener { checked -> viewModel.settings.autoSync = checked }
    } else {
      section.itemAutoSync.visibility = View.GONE
    }

    // The checkbox shows useInternalStorage, and a change is passed to setOfflineMode.
    if (!viewModel.internalStorageHidden) {
      section.itemInternalStorage.setChecked(viewModel.settings.useInternalStorage)
      section.itemInternalStorage.setCheckBoxChangedListener { checked ->
        viewModel.settings.setOfflineMode(checked)
      }
    } else {
      section.itemInternalStorage.visibility = View.GONE
    }

    // Only the activity's top-level fragments are searched, not child fragments.
    val readerFragment = activity?.supportFragmentManager?.fragments?.firstOrNull { it is ReaderFragment }

    // The accordion row appears only when mo.h_2.n1() returns true and a ReaderFragment is
    // present. Otherwise it is hidden.
    if (mo.h_2.n1() && readerFragment != null) {
      section.itemAccordion.setChecked(viewModel.settings.isAccordionShown)
      section.itemAccordion.setCheckBoxChangedListener { checked ->
        viewModel.settings.setAccordionAuto(checked)
      }
    } else {
      section.itemAccordion.visibility = View.GONE
    }

    if (viewModel.settings.isDataManagementEnabled) {
      section.itemDataManagement.setItemClickListener {
        activity?.let { act ->
          val items = listOf(
              R.string.pref_clear_data_cache,
              R.string.pref_clear_data_cache_and_downloads,
              R.string.pref_clear_data_full
          ).map { getString(it) }.toTypedArray()

          val dialog = AlertDialog.Builder(act, R.style.Theme_Pressreader_Info_Dialog_Alert)
          dialog.setTitle(R.string.pref_application_data_management)
          dialog.setCancelable(false)
          // Starting at -1 leaves no option checked, and the null listener means a tap only moves
          // the check.
          dialog.setSingleChoiceItems(items, -1, null)
          // checkedItemPosition is 0, 1 or 2 for the three options in list order, or -1 when
          // Delete is pressed with nothing checked, and that value goes to clearData as is.
          // Because setCancelable(false) is set, the dialog closes only through Delete or Cancel.
          dialog.setPositiveButton(R.string.btn_delete) { dialogInterface, _ ->
            viewModel.clearData((dialogInterface as AlertDialog).listView.checkedItemPosition)
          }
          dialog.setNegativeButton(R.string.btn_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
          dialog.create().show()
        }
      }
    } else {
      section.itemDataManagement.visibility = View.GONE
    }
  }

  private fun setupHotspotSection() {
    val section = binding.sectionHotspot

    if (viewModel.settings.isMirovikAvailable) {
      section.container.visibility = View.VISIBLE
      // The checkbox shows hotspot.isDisabled, so checked means the hotspot is off.
      section.itemHotSpot.setChecked(viewModel.hotspot.isDisabled)
      section.itemHotSpot.setCheckBoxChangedListener { checked ->
        val model = viewModel
        // setDisabled(checked) runs first, then UpdateHotspotCoroutine receives the opposite value
        // (!checked), both inside one IO coroutine in that order.
        model.viewModelScope.launch(Dispatchers.IO) {
          model.hotspot.setDisabled(checked)
          UpdateHotspotCoroutine(model, !checked).run()
        }
      }
      // hotspot.refresh() is called only after the listener above has been installed.
      viewModel.hotspot.refresh()

      // The location row is hidden whenever the hotspot section is shown.
      section.itemLocation.visibility = View.GONE

      val email = getString(R.string.hotspot_email)
      // Builds an HTML mailto anchor around the configured address and appends it to the sponsor
      // body, which HtmlCompat then renders as the row's description. Tapping the row opens the
      // share chooser through sendEmail.
      val link = String.format("<a href=\"mailto:%s\">", email) + email + "</a>"
      section.itemSponsor.setDescription(HtmlCompat.fromHtml(
        getString(R.string.for_hotspot_sponsors_body) + " " + link,
        HtmlCompat.FROM_HTML_MODE_LEGACY
      ))
      section.itemSponsor.setItemClickListener { sendEmail(this, email) }
    } else {
      section.container.visibility = View.GONE
    }
  }

  private fun setupInfoSection() {
    val section = binding.sectionInfo

    if (viewModel.settings.isFeedbackEnabled) {
      section.container.visibility = View.VISIBLE

      section.itemFeedback.setItemClickListener {
        activity?.let {
          FeedbackHelper.openFeedback(it, null)
        }
      }
      val text = getString(R.string.pref_version_caption, getString(R.string.app_name), viewModel.settings.getVersionName())
      section.itemVersion.setDescription(text)
      // Three quick taps on the version unlock the debug options.
      section.itemVersion.setItemClickListener {
        // The timestamps live in the view model, so recent taps are kept across view recreation as
        // long as the view model survives.
        viewModel.clickTimestamps.add(System.currentTimeMillis())

        // Trims the list to the three most recent taps.
        while (viewModel.clickTimestamps.size > 3) viewModel.clickTimestamps.removeAt(0)

        if (viewModel.clickTimestamps.size >= 3) {
          val firstTimestamp = viewModel.clickTimestamps[0]
          val lastTimestamp = viewModel.clickTimestamps.last()
          // Takes the span in milliseconds between the oldest and newest of the three taps and
          // divides it by 3. For taps at 0, 500 and 1200 ms this gives 1200 / 3 = 400, which
          // passes. Taps at 0, 3000 and 7000 ms give about 2333, which does not.
          val clicksPerSecond = abs(firstTimestamp - lastTimestamp) * 1f / viewModel.clickTimestamps.size
          // A value of at most 2000 means the three taps fall within 6000 ms of each other.
          // Clearing the list then requires three new taps for the next check.
          if (clicksPerSecond <= 2 * 1000) {
            viewModel.clickTimestamps.clear()
            // Settings are told about the unlock first, then the debug section is rebuilt.
            viewModel.settings.onDebugUnlocked()
            setupDebugSection()
          }
        }
      }

      // The terms link opens only while a context exists, whereas the privacy link uses
      // requireActivity and so assumes the fragment is attached.
      section.itemTermsOfUse.setItemClickListener { context?.let { ServiceComponent.get().navigator.openUrl(it, getString(R.string.terms_of_use_url)) } }
      section.itemPrivacyPolicy.setItemClickListener {
        ServiceComponent.get().navigator.openUrl(
          requireActivity(), requireActivity().getString(R.string.privacy_policy_url)
        )
      }
    } else {
      section.container.visibility = View.GONE
    }
  }

  private fun setupPublishersSection() {
    val section = binding.sectionPublishers

    if (viewModel.settings.isPublisherEnabled) {
      section.container.visibility = View.VISIBLE

      val email = getString(R.string.publishing_email)
      val link = String.format("<a href=\"mailto:%s\">", email) + email + "</a>"
      // for_publishers_body is filled with the app name followed by the mailto anchor, in that
      // order, and rendered with HtmlCompat in legacy mode.
      val text = getString(R.string.for_publishers_body, getString(R.string.app_name), link)

      section.itemPublishers.setDescription(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
      section.itemPublishers.setItemClickListener { sendEmail(this, email) }
    } else {
      section.container.visibility = View.GONE
    }
  }

  private fun setupReadingSection() {
    val section = binding.sectionReading

    section.container.visibility = View.VISIBLE

    if (viewModel.settings.isThemeAvailable) {
      section.itemTheme.setDescription(viewModel.settings.getThemeName())
      // The theme dialog checks themeIndex and calls setThemeIndex on every tap. Only Cancel
      // closes it, and the row's description is not re-read here.
      section.itemTheme.setItemClickListener {
        activity?.let {
          val dialog = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
          val items = viewModel.settings.getThemeNames()
          dialog.setTitle(R.string.theme)
          dialog.setSingleChoiceItems(
            items.toTypedArray(), viewModel.settings.themeIndex
          ) { _, which ->
            viewModel.settings.setThemeIndex(which)
          }
          dialog.setNegativeButton(R.string.btn_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
          dialog.create().show()
        }
      }
    } else {
      section.itemTheme.visibility = View.GONE
    }

    if (viewModel.settings.isSmartZoomAvailable) {
      section.itemSmartZoom.setChecked(viewModel.settings.isSmartZoomOn)
      section.itemSmartZoom.setCheckBoxChangedListener { checked ->
        viewModel.settings.isSmartZoomOn = checked
      }
    } else {
      section.itemSmartZoom.visibility = View.GONE
    }

    if (viewModel.settings.isSmartFlowAvailable) {
      section.itemSmartFlow.setChecked(viewModel.settings.isSmartFlowOn)
      section.itemSmartFlow.setCheckBoxChangedListener { checked ->
        viewModel.settings.setSmartFlow(checked)
      }
    } else {
      section.itemSmartFlow.visibility = View.GONE
    }

    if (viewModel.settings.isTtsAvailable) {
      section.itemTts.setChecked(viewModel.settings.isLocalTtsEnabled)
      section.itemTts.setCheckBoxChangedListener { checked ->
        viewModel.settings.isLocalTtsEnabled = checked
      }
    } else {
      section.itemTts.visibility = View.GONE
    }

    if (viewModel.settings.isFullScreenAvailable) {
      section.itemFullScreen.setChecked(viewModel.settings.isFullscreenMode)
      section.itemFullScreen.setCheckBoxChangedListener { checked ->
        viewModel.settings.setSingleTapZoom(checked)
      }
    } else {
      section.itemFullScreen.visibility = View.GONE
    }

    if (viewModel.settings.isFullScreenHighlightAvailable) {
      section.itemFullScreenHighlight.setChecked(viewModel.settings.isHighlightFullScreen)
      section.itemFullScreenHighlight.setCheckBoxChangedListener { checked ->
        viewModel.settings.setHighlightFullScreen(checked)
      }
    } else {
      section.itemFullScreenHighlight.visibility = View.GONE
    }

    if (viewModel.settings.isSleepTimeEnabled) {
      section.itemSleep.setDescription(viewModel.settings.getSleepTimeText())
      section.itemSleep.setItemClickListener {
        activity?.let {
          val dialog = AlertDialog.Builder(it, R.style.Theme_Pressreader_Info_Dialog_Alert)
          val adapter = viewModel.settings.getOptionLabels()
          dialog.setTitle(R.string.postpone_sleep)
          // A pick stores indexPolicyToSet, then re-reads getSleepTimeText for the description
          // before dismissing, so the row shows whatever text the settings derive after the store.
          dialog.setSingleChoiceItems(
            adapter.toTypedArray(), viewModel.settings.indexPolicy
          ) { dialogInterface, which ->
            viewModel.settings.indexPolicyToSet = which
            section.itemSleep.setDescription(viewModel.settings.getSleepTimeText())
            dialogInterface.dismiss()
          }
          dialog.setNegativeButton(R.string.btn_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
          dialog.create().show()
        }
      }
    } else {
      section.itemSleep.visibility = View.GONE
    }

    if (viewModel.settings.isTranslationAvailable) {
      section.itemTranslation.setItemClickListener {
        // The auto-translate settings open over this screen in their own navigation host; a
        // targetBaseFragment that implements Refreshable is refreshed too.
        app.navigation.ActivityFinder.getRouter(requireContext())?.showFragment(NavHostFragment.create(R.xml.auto_translate), null) {}
        // This refresh runs as soon as showFragment has been called, not when the translation
        // screen closes, and it still runs when getRouter returns null.
        val target = targetBaseFragment
        if (target is Refreshable) {
          target.refresh()
        }
      }
    } else {
      section.itemTranslation.visibility = View.GONE
    }
  }

  /**
   * Shows the selected directory's absolute path, or the default_storage label when selectedDir is
   * null. It writes to the general section's row even in modes where that section was not set up.
   */
  private fun updateStoragePathDescription() {
    val dir = viewModel.settings.selectedDir?.absolutePath

    binding.sectionGeneral.itemStoragePath.setDescription(dir ?: getString(R.string.default_storage))
  }

  /**
   * The component from SettingsComponent.Holder is cast to DaggerSettingsComponent, so any other
   * implementation throws ClassCastException here. The app context is checked for null before it
   * is used to build storageHelper and dataManager.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    val component = SettingsComponent.Holder.get() as DaggerSettingsComponent
    // Must be assigned before anything reads viewModel, because the viewModels delegate calls this
    // factory on first access.
    viewModelFactory = component.viewModelFactoryProvider.get()
    val appContext = component.appComponent.context
    Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable @Provides method")
    // storageHelper and dataManager each call storageSettingsProvider.get() separately.
    storageHelper = SettingsStorageHelper(appContext, component.storageSettingsProvider.get())
    val dataContext = component.appComponent.context
    Objects.requireNonNull(dataContext, "Cannot return null from a non-@Nullable @Provides method")
    dataManager = DataManager(dataContext, component.accountManagerProvider.get(), component.storageSettingsProvider.get())
    preferences = component.hotspotManagerProvider.get()
  }

  companion object {
    /**
     * Enum constants are Serializable, so bundleOf stores the mode directly, and settingsMode
     * reads it back under the same key.
     */
    fun newInstance(mode: SettingsMode) = SettingsFragment().apply {
      arguments = bundleOf("settings_mode" to mode)
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise it opens a share chooser for an
     * email intent to the single address, and any exception thrown while building or starting it
     * is logged through Timber.d and not rethrown.
     */
    fun sendEmail(context: SettingsFragment, email: String) {
      context.activity?.let {
        try {
          ShareCompat.IntentBuilder(it).apply {
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            intent.type = "message/rfc822"
          }.startChooser()
        } catch (e: Exception) {
          Timber.d(e)
        }
      }
    }
  }

  /**
   * A targetBaseFragment implementing this is refreshed right after the translation screen is
   * requested.
   */
  interface Refreshable {
    fun refresh()
  }

  /** The storage the settings dialogs switch, read anew on each call. */
  val storageModel get() = StorageModel(viewModel.settings.store)

  /**
   * Refreshes with an empty string, the same call All mode makes at setup.
   */
  fun refreshStorage() = viewModel.refresh("")
}
