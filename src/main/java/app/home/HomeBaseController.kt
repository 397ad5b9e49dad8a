/*
 * Base fragment for the home screen that connects a HubViewModel to the screen and leaves content
 * loading to subclasses. bindViewModel sets the view model up once: it stores the no-feed flag
 * from the fragment arguments, decides whether the feed is hidden, and subscribes update() to
 * seven EventBus event types. It then calls the subclass's loadContent. openEditPublications opens
 * a dialog under a request code, which onActivityResult later matches to close the panel and
 * refresh the view model. setEmptyPromptVisible builds a centred prompt in container, and the
 * prompt's button leads back to openEditPublications.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.view.LoadingStatusView
import app.hub.events.HubViewModel
import app.advertising.AdvertisementFramework
import app.config.AppConfiguration
import app.bus.EventBus.INSTANCE as EventBus
import app.events.CatalogLoadedEvent
import app.events.ChangeEvent
import app.events.AppReadyEvent
import app.events.CatalogEvent
import app.events.LoginEvent
import app.events.SubscriptionChangedEvent as SubscriptionEvent
import app.catalog.PublicationsChangedEvent
import app.base.ReaderFragment
import app.base.ActivityResultHandler
import app.services.HomeDependencies
import app.views.EmptyPromptBuilder
import java.util.concurrent.TimeUnit

/**
 * Subclasses implement loadContent. viewModelProvider must be assigned before viewModel is first
 * read, because the viewModels delegate only calls factoryProducer on first access.
 */
abstract class HomeBaseController : ReaderFragment(), ActivityResultHandler {

  lateinit var advertisementViewBuilder: AdvertisementFramework

  lateinit var adsRepository: advertising.AdsRepository
  var accountRepository: app.account.AccountStore? = null
  var newspaperRepository: yc.NewspaperRepository? = null

  var loadingStatusView: LoadingStatusView? = null
  var container: ViewGroup? = null

  lateinit var viewModelProvider: ViewModelProvider.Factory

  val viewModel: HubViewModel by viewModels(
    ownerProducer = { this },
    factoryProducer = { viewModelProvider }
  )

  lateinit var appConfiguration: AppConfiguration

  val homeViewModel: HubViewModel get() = viewModel

  var homeDependencies: HomeDependencies? = null

  val disposables = bn.a_2()

  /**
   * Reads the fragment arguments, and a missing key yields false.
   */
  val isNoFeed: Boolean
    get() = args.getBoolean(KEY_NO_FEED, false)

  var spacingDp: Float = 12f
  var cornerRadiusDp: Float = 20f

  var feedLoaded: Boolean = false

  abstract fun loadContent()

  override fun onActivityResult(
    controller: ReaderFragment,
    resultCode: Int,
    data: Intent?
  ): Boolean {
    // Only results from the dialog opened by openEditPublications are handled, and the method
    // returns false whatever the request code.
    if (controller.requestCode == REQUEST_CODE_EDIT_PUBLICATIONS) {
      val hubViewModel = viewModel
      // The panel is marked Closed at once, while onPanelClosed is left to the observer built
      // below from a 3-second argument. refresh is called in the same pass, after that observer is
      // set up.
      hubViewModel.panelState = HubViewModel.PanelState.Closed
      val panelDisposables = hubViewModel.panelDisposables
      val delayed = hn.e_2.a.j(3L, TimeUnit.SECONDS).x(vn.a_2.c).q(an.a_2.a())
      val observer = gn.f_2 { hubViewModel.onPanelClosed() }
      delayed.a(observer)
      // The observer is kept in the view model's panelDisposables, not in a container owned by
      // this fragment.
      panelDisposables.b(observer)
      hubViewModel.refresh()
    }
    return false
  }

  fun bindViewModel() {
    val hubViewModel = viewModel
    val noFeed = isNoFeed
    // The view model is only set up on the first bind
    if (hubViewModel.noFeed == null) {
      hubViewModel.noFeed = noFeed
      // Example: with noFeed false and homeFeed.mode None the feed is still hidden, and with
      // noFeed true it is hidden whatever the mode.
      hubViewModel.feedHidden =
        noFeed || hubViewModel.appConfiguration.homeFeed.mode == AppConfiguration.FeedMode.None
      android.support.v4.media.c_2.f(hubViewModel.pendingLoad)
      // Each of the seven subscriptions ends in update(), and all are held in the view model's
      // disposables rather than by the fragment.
      hubViewModel.disposables.b(
        EventBus.listen(CatalogLoadedEvent::class.java).j(an.a_2.a()).k { hubViewModel.update() })
      hubViewModel.disposables.b(
        EventBus.listen(CatalogEvent::class.java).j(an.a_2.a()).k { hubViewModel.update() })
      hubViewModel.disposables.b(
        EventBus.listen(ChangeEvent::class.java).j(an.a_2.a()).k { hubViewModel.update() })
      hubViewModel.disposables.b(
        EventBus.listen(AppReadyEvent::class.java).j(an.a_2.a()).k { hubViewModel.update() })
      hubViewModel.disposables.b(
        EventBus.listen(SubscriptionEvent::class.java).j(an.a_2.a()).k { hubViewModel.update() })
      hubViewModel.disposables.b(
        EventBus.listen(PublicationsChangedEvent::class.java).j(an.a_2.a()).k { hubViewModel.update() })
      hubViewModel.disposables.b(
        EventBus.listen(LoginEvent::class.java).j(an.a_2.a()).k { hubViewModel.update() })
      val viewModelDisposables = hubViewModel.disposables
      // restoreState is wrapped before onStateRestored's observer is attached, and update() is
      // called directly after this is set up.
      val restore = hn.g_2 { hubViewModel.restoreState() }.x(vn.a_2.c).q(an.a_2.a())
      val observer = gn.f_2 { hubViewModel.onStateRestored() }
      restore.a(observer)
      viewModelDisposables.b(observer)
      hubViewModel.update()
    }
    // loadContent runs on every bind, including binds that skip the setup above.
    loadContent()
  }

  fun openEditPublications(fromBanner: Boolean) {
    val args = Bundle()
    // fromBanner only adds the MODE_KEY entry, and without it the dialog gets an empty Bundle.
    if (fromBanner) {
      args.putString(
        "MODE_KEY",
        "MODE_EDIT_PUBLICATIONS"
      )
    }
    // The request code links the result back to onActivityResult, and this fragment is passed as
    // the custom target controller.
    pageController.openDialog(dialogRouter, args, REQUEST_CODE_EDIT_PUBLICATIONS)
      .setCustomTargetController(this)
  }

  fun setEmptyPromptVisible(visible: Boolean) {
    // Does nothing while container is null.
    val parent = container ?: return
    parent.visibility = if (visible) View.VISIBLE else View.GONE
    // The prompt is built only into an empty container, so repeated show calls don't stack copies.
    // Hiding removes all children, so the next show rebuilds it.
    if (visible && parent.childCount == 0) {
      val builder = EmptyPromptBuilder(parent.context)
      // Sizes are scaled by mo.h_2.n0, for example 30 times that factor for the icon's top
      // spacing, while bottomSpacing uses mo.h_2.o0 instead.
      builder.addIcon(drawableRes = R.drawable.home_choose_publications, topSpacing = (30 * mo.h_2.n0).toInt())
      builder.addText(
        textRes = R.string.oem_home_choose_publications_text,
        textSize = (24 * mo.h_2.n0).toInt(),
        bottomSpacing = mo.h_2.o0 * 20)
      builder.addButton(
        R.string.onboarding_intro_choose,
        0,
        {
          openEditPublications(true)
        },
        (315 * mo.h_2.n0).toInt(),
        -2,
        R.id.choose_publication
      )
      val layout = builder.layout
      layout.gravity = Gravity.CENTER
      layout.layoutParams = FrameLayout.LayoutParams(-1, -1)
      parent.addView(layout)
    } else if (!visible) {
      parent.removeAllViews()
    }
  }

  val hubViewModel: HubViewModel get() = viewModel

  /** Reloads the hub's titles, and with [withFeed] its RSS feed as well. */
  fun update(withFeed: Boolean) = if (withFeed) viewModel.update() else viewModel.refresh()

  companion object {

    private const val KEY_NO_FEED: String = "no_feed"

    const val NO_FLAGS = 0

    private const val REQUEST_CODE_EDIT_PUBLICATIONS = 41001
  }
}
