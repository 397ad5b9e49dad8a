/*
 * Drives a screen for ordering, downloading or opening one newspaper issue. Launch arguments are
 * copied into the view model's OrderModel, event-bus and repository streams are wired into that
 * view model, and views are bound so that user actions return to it as OrderEvents through
 * sendEvent. State and one-off effects come back through two collectors tied to the view
 * lifecycle. Downloads and opens go through the NewspaperOpenController in openController, which
 * is set only between onResume and onPause; openSelectedIssue and downloadIssue return early when
 * it is absent. onCreate must run first, because it fills the lateinit dependencies that the
 * viewModels factory reads.
 */
package pritavel

import android.app.ProgressDialog
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.button.MaterialButton
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo
import com.evsanor.pressreader.android.publications.R as PublicationsR
import com.evsanor.pressreader.android.publications.databinding.OrderBinding
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress
import com.evsanor.pressreader.android.view.CalendarView

import actions.ActionClickListener
import activities.ActivityClickListener
import bb.BaseActivity
import analytics.AnalyticsService
import app.bus.EventBus as RxBus
import callbacks.LibraryCallback
import consumers.EventConsumer
import content.ContentType
import defaults.DefaultListeners
import di.AnalyticsModule
import app.di2.AppComponentImpl
import app.di.AppComponent.ComponentHolder
import di.ServiceLocator
import app.events.CatalogEvent
import app.events.PurchaseCompletedEvent as PurchaseEvent
import app.events.SubscriptionChangedEvent as SubscriptionEvent
import base.BaseBindingFragment
import app.account.ValueHolder
import app.mirovik.MirovikController
import layout.LayoutMetrics
import app.library.Issue as MyLibraryItem
import listen.ListenClickListener
import listeners.ImageListener
import checkout.OrderModel
import app.catalog.CatalogCache
import com.evsanor.pressreader.android.core.catalog.Newspaper
import observers.HotzoneObserver
import app.newspaper.open.MyLibraryGroupItem
import app.newspaper.open.NewspaperOpenController
import app.newspaper.open.NewspaperOpenController as NewspaperOpener
import orders.NewspapersConsumer
import orders.OrderEvent
import app.account.NewspaperSelection as OrderRequest
import app.account.ServiceReachabilityManager as ServiceRepository
import progress.ProgressClickListener
import app.config.Settings as UserSettings
import switches.SubscribeCheckedListener
import switches.SupplementsCheckedListener

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.EnumMap
import java.util.Locale

class OrderFragment : BaseBindingFragment<OrderBinding>() {
    var progressDialog: ProgressDialog? = null
    var orderTooltip: OrderTooltip? = null
    var downloadProgress: NewspaperDownloadProgress? = null
    var calendarView: CalendarView? = null
    var subscribeSwitch: SwitchCompat? = null
    var supplementsSwitch: SwitchCompat? = null
    var subscribeSplitter: View? = null
    var paymentOptionsLoader: ProgressBar? = null
    var seeAllPaymentOptions: TextView? = null
    var okButton: MaterialButton? = null
    var serviceSpinner: Spinner? = null
    var serviceSpinnerSplitter: View? = null
    /**
     * Set in setupViews from the container's tag, and read later in onBindingCreated. It therefore
     * reflects the layout only after setupViews has run.
     */
    var isTablet: Boolean = false
    var isOrderPlaced: Boolean = false
    var selectedIndex: Int = 0
    /**
     * These are filled in onCreate from the app component. viewModel resolves its factory lazily
     * from viewModelProvider, so viewModel must not be touched before onCreate.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory
    lateinit var serviceRepository: ServiceRepository
    lateinit var mirovikController: MirovikController
    lateinit var userSettings: UserSettings
    lateinit var analyticsService: AnalyticsService
    /**
     * Lazy because requireContext throws until the fragment is attached. onBindingCreated updates
     * it before setupViews, and updateThumbnailWidth depends on that order.
     */
    val layoutMetrics by lazy { LayoutMetrics(requireContext(), false) }
    var isFirstResume = true
    /**
     * Holds a controller only from onResume to onPause. Between those calls, download and open
     * actions find null.
     */
    val openController = ValueHolder<NewspaperOpenController>()
    val selectedOptions = EnumMap<OrderModel.Options.Kind, Any>(OrderModel.Options.Kind::class.java)
    val availableOptions = EnumMap<OrderModel.Options.Kind, Any>(OrderModel.Options.Kind::class.java)
    val viewModel: OrderViewModel by viewModels { viewModelProvider }
    /**
     * After a library change, this asks the view model for a non-forced refresh and redraws
     * download progress. It returns null for the group item when downloadProgress has not been
     * bound yet.
     */
    val libraryCallback = object : LibraryCallback {
        override fun onUpdated() {
            sendEvent(OrderEvent.Refresh(false))
            downloadProgress?.refresh()
        }

        override fun getMyLibraryGroupItem(): MyLibraryGroupItem? = downloadProgress?.myLibraryGroupItem
    }

    override fun onBindingCreated(binding: OrderBinding) {
        val activity = activity
        val inflater = LayoutInflater.from(activity)
        // Inflated with no parent, so the root's layout params come from no container. The popup
        // inside OrderTooltip hosts this view.
        val view = inflater.inflate(R.layout.tooltip_order, null)
        orderTooltip = OrderTooltip(activity, this, view)
        val model = viewModel
        val state = model.state
        // launchWhenStarted on the view lifecycle scope suspends collection below STARTED and
        // cancels it when the view is destroyed. State and effects therefore never reach a dead
        // binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(OrderStateCollector(state, null, this))
        val effects = model.effects
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(OrderEffectCollector(effects, null, this))
        // Registration is undone in both onDestroyView and onDestroy.
        viewModel.libraryObserver.register()

        val orderViewModel = viewModel
        val bundle: BaseBundle = args
        // With empty args the model keeps its existing service, cid and date. Only the steps after
        // this block run.
        if (bundle.size() > 0) {
            // When reloadCatalog is true, CatalogCache.of(service, true) is called for every
            // service from getServices(false) before anything is read.
            if (bundle.getBoolean("reloadCatalog", false)) {
                for (service in orderViewModel.catalogRepository.getServices(false)) {
                    CatalogCache.of(service, true)
                }
            }
            val serviceName = bundle.getString("service_name")
            // The service named in args is replaced by the current service whenever that one is
            // active. For example, if service_name names "A" while the active current service is
            // "B", the order uses "B".
            orderViewModel.orderModel.mService = orderViewModel.serviceManager.findByName(serviceName)
            val currentService = orderViewModel.serviceManager.getCurrentService()
            if (currentService != null && currentService.isActive) {
                orderViewModel.orderModel.mService = currentService
            }
            orderViewModel.orderModel.mResult.cid = bundle.getString("new_order_cid")
            bundle.getString("title")
            if (bundle.containsKey("favorites")) {
                orderViewModel.orderModel.mFavorites = bundle.getBoolean("favorites")
            }
            if (bundle.containsKey("new_order_date")) {
                val issueDateString = bundle.getString("new_order_date")
                if (issueDateString != null) {
                    // Slashes and dashes are stripped, so both "2024/05/07" and "2024-05-07"
                    // become "20240507" to match the yyyyMMdd pattern.
                    val cleanedString = issueDateString
                        .replace("/", "")
                        .replace("-", "")
                    val result = orderViewModel.orderModel.mResult
                    val format: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
                    // Strict, so a month or day out of range (2024-99-99) fails instead of rolling over.
                    format.isLenient = false
                    var date: Date? = null
                    try {
                        date = format.parse(cleanedString)
                    } catch (e: ParseException) {
                        Timber.d(e)
                        // A date given and malformed says so; none given (a title's cell) picks none quietly.
                        if (cleanedString.isNotEmpty()) android.widget.Toast.makeText(context, e.message, android.widget.Toast.LENGTH_LONG).show()
                    }
                    // This runs even after a parse failure, leaving an IssueDateInfo whose date is
                    // null. openSelectedIssue and downloadIssue then treat the order as having no
                    // date.
                    result.selectedDate = IssueDateInfo(date)
                }
            }
            // When the key is absent this resets to false, rather than keeping an earlier value.
            orderViewModel.orderModel.mForceDownload = bundle.getBoolean("forceDownload", false)
        }
        // The cast requires getServices(false) to return an ArrayList; any other List type throws
        // ClassCastException. updateSelection runs only after the service list and the args are in
        // the model.
        orderViewModel.orderModel.mServices = orderViewModel.catalogRepository.getServices(false) as ArrayList<Service>
        orderViewModel.updateSelection()
        // The observer is stored on the view model. Its registration is added to the same
        // disposables as the bus subscriptions, so all of them are released together.
        val observer = HotzoneObserver(orderViewModel, 1)
        orderViewModel.mirovikObserver = observer
        val disposables = orderViewModel.disposables
        val registration = orderViewModel.mirovikController.registerObserver(observer)
        disposables += registration
        // Each bus listener delivers on the main thread, so its consumer can touch the view model
        // and views directly. The subscriptions belong to the view model's disposables, not to the
        // view.
        orderViewModel.disposables += RxBus.instance.listen(CatalogEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CatalogEventConsumer(orderViewModel, 0))
        orderViewModel.disposables += RxBus.instance.listen(OrderRequest.UpdatedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OrderRequestConsumer(orderViewModel, 0))
        orderViewModel.disposables += RxBus.instance.listen(SubscriptionEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SubscriptionEventConsumer(orderViewModel, 0))
        orderViewModel.disposables += RxBus.instance.listen(PurchaseEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EventConsumer(orderViewModel, 11))
        orderViewModel.observeServices()
        // Only publications from the recent mode are requested. The query runs on the io scheduler
        // and the result arrives on the main thread.
        val filter = NewspaperFilter(NewspaperFilter.Mode.Recently)
        filter.types = listOf(ContentType.Publication)
        orderViewModel.disposables += orderViewModel.newspaperRepository.loadNewspapers(filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NewspapersConsumer(orderViewModel, 9))
        // Loading is published before anything loads. load runs only when nothing is loaded yet,
        // so a recreated view reuses data that is already in the view model.
        orderViewModel.setState(OrderState.Loading)
        if (!orderViewModel.isLoaded()) {
            orderViewModel.load()
        }

        // Screen height without status bar and action bar
        val point = mo.h_2.M0(context)
        val width = point.x
        val height = point.y - mo.h_2.Z0(context)
        // The action bar size is resolved from the theme attribute. If the context is null,
        // typedValue.data stays 0 and complexToDimensionPixelSize subtracts 0.
        val typedValue = TypedValue()
        val currentContext = context
        if (currentContext != null) {
            val theme = currentContext.theme
            theme?.resolveAttribute(com.appboy.ui.R.attr.actionBarSize, typedValue, true)
        }
        // For example, a height of 2000 px with a 56dp action bar at density 3 (168 px) gives 1832
        // px for layoutMetrics.
        layoutMetrics.update(
            width,
            height - TypedValue.complexToDimensionPixelSize(typedValue.data, requireContext().resources.displayMetrics),
            1
        )
        // setupViews installs an ImageListener on the thumbnail. On phones the lines below replace
        // it with DefaultListeners.EMPTY, so this order decides which listener stays.
        setupViews()
        if (!isTablet) {
            val orderBinding = this.binding
            orderBinding.orderThumbnail.setListener(DefaultListeners.EMPTY)
            val dimen = resources.getDimension(R.dimen.publication_details_masthead_toolbar_offset)
            val appBar = orderBinding.orderAppbar
            // The offset listener is added only when the layout has an app bar. It uses the
            // masthead toolbar offset dimension.
            appBar?.addOnOffsetChangedListener(ToolbarOffsetListener(orderBinding, dimen))
        }
    }

    fun setupViews() {
        // A tag other than "tablet", including a null tag, selects the phone path.
        isTablet = binding.orderContainer.tag.equals("tablet")
        setupControls()
        val orderBinding = binding
        val thumbnail = orderBinding.orderThumbnail
        val titleLayout = orderBinding.thumbnailTitleLayout
        val miroVikLogo = orderBinding.orderMiroVikLogo
        // The thumbnail gets the title layout and the logo. Both start INVISIBLE, so they keep
        // their space in the layout without being shown.
        thumbnail.titleLayout = titleLayout
        titleLayout?.visibility = View.INVISIBLE
        thumbnail.miroVikLogo = miroVikLogo
        miroVikLogo?.visibility = View.INVISIBLE
        orderBinding.orderThumbnail.setListener(ImageListener(this, orderBinding, 11))
        if (mo.h_2.n1()) {
            orderBinding.orderThumbnail.setOnClickListener(OrderClickListener(this, 1))
        }
        orderBinding.orderGestureOverlayView?.setOnTouchListener(OrderTouchListener(this))
        // This reads layoutMetrics, which onBindingCreated updates before calling setupViews.
        updateThumbnailWidth()
        val root = binding.root
        val buttonsLayout = root.findViewById<ViewGroup>(R.id.order_checkboxes_buttons_layout)
        if (!isTablet && mo.h_2.n1()) {
            val layoutParams = buttonsLayout.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = (16 * mo.h_2.n0).toInt()
        }
        val calendar = root.findViewById<CalendarView>(R.id.calendarView)
        calendarView = calendar
        // On tablets the calendar hides its own header view.
        if (isTablet && calendar != null) {
            calendar.headerView?.visibility = View.GONE
        }
        calendarView?.setListener(object : CalendarView.Listener {
            override fun onDateSelected(date: Date) {
                sendEvent(OrderEvent.DateSelected(IssueDateInfo(date)))
            }

            // Date picking is allowed only when availabilityChecker accepts the current pair of
            // service and cid from the order result.
            override fun isDateSelectionAvailable(): Boolean {
                val model = viewModel
                val service = model.orderModel.mResult.service
                val cid = model.orderModel.mResult.cid
                return model.availabilityChecker.check(Pair(service, cid))
            }
        })
        // These ids match those used in setupControls, so the same views are looked up again. The
        // checked listeners attached there stay in place.
        subscribeSwitch = root.findViewById(R.id.order_cb_subscribe)
        supplementsSwitch = root.findViewById(PublicationsR.id.order_cb_include_supplements)
        subscribeSplitter = root.findViewById(PublicationsR.id.order_cb_subscribe_splitter)
        serviceSpinner = root.findViewById(R.id.service_spinner)
        serviceSpinnerSplitter = root.findViewById(PublicationsR.id.service_spinner_splitter)
    }

    /**
     * Only layouts that contain orderRootScrollViewLargeLand are resized. The width is the smaller
     * of 470 * n0 and the width left beside the scroll view. With n0 at 1, a metrics width of 1600
     * and a scroll view of 600, 920 is available, so 470 is used.
     */
    fun updateThumbnailWidth() {
        val orderBinding = binding
        val scrollView = orderBinding.orderRootScrollViewLargeLand
        if (scrollView != null) {
            val availableWidth = layoutMetrics.width - scrollView.layoutParams.width - 80 * mo.h_2.n0
            val layoutParams = orderBinding.orderThumbnail.layoutParams
            val maxWidth = 470 * mo.h_2.n0
            layoutParams.width = (if (maxWidth > availableWidth) availableWidth else maxWidth).toInt()
            orderBinding.orderThumbnail.requestLayout()
        }
    }

    /**
     * Both the label and the text colour change with the following flag: white when following, the
     * main green colour otherwise.
     */
    fun updateFollowButton(following: Boolean) {
        val orderBinding = binding
        orderBinding.orderscreenFollowButton.setText(
            if (following) R.string.following else R.string.follow
        )
        val color = if (following) {
            ContextCompat.getColor(requireContext(), R.color.white)
        } else {
            ContextCompat.getColor(requireContext(), R.color.pressreader_main_green)
        }
        orderBinding.orderscreenFollowButton.setTextColor(color)
    }

    /**
     * This returns silently unless there is a date, a newspaper, a non-empty cid and a live
     * controller. mState is set to 3 only after all of these checks pass.
     */
    fun openSelectedIssue() {
        val orderModel = viewModel.orderModel
        val result = orderModel.mResult
        val issueDateInfo = result.selectedDate
        if (issueDateInfo == null || issueDateInfo.date == null) {
            return
        }
        if (orderModel.mSelectedNewspaper == null) {
            return
        }
        val cid: CharSequence = result.cid
        val isCidEmpty = cid.length == 0
        if (isCidEmpty) {
            return
        }
        if (openController.value == null) {
            return
        }
        orderModel.mState = 3
        openIssue(
            orderModel.mSelectedNewspaper,
            orderModel.mResult.selectedDate.date,
            orderModel.mResult.service
        )
    }

    /**
     * A null tag leaves any earlier tag on the button in place, while the text is always replaced.
     */
    fun setOkButtonText(text: String?, tag: String?) {
        okButton?.setText(text)
        if (tag != null) {
            okButton?.setTag(tag)
        }
    }

    /**
     * Every control gets a listener that calls back into this fragment. The view references stored
     * here are used later by setOkButtonText, setOkButtonState and downloadIssue.
     */
    fun setupControls() {
        val orderBinding = binding
        orderBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        orderBinding.toolbar.setNavigationOnClickListener(OrderClickListener(this, 2))
        orderBinding.toolbarListen?.setOnClickListener(OrderClickListener(this, 0))
        val listenButton = orderBinding.root.findViewById<ImageButton>(PublicationsR.id.checkboxes_listen)
        listenButton?.setOnClickListener(ListenClickListener(this, 1))
        orderBinding.orderscreenFollowButton.setOnClickListener(OrderClickListener(this, 3))
        okButton = orderBinding.root.findViewById(R.id.order_btn_ok)
        downloadProgress = orderBinding.root.findViewById(R.id.order_download_progress)
        okButton?.contentDescription = getString(R.string.order_open_desc)
        seeAllPaymentOptions = orderBinding.root.findViewById(PublicationsR.id.see_all_payment_options)
        paymentOptionsLoader = orderBinding.root.findViewById(PublicationsR.id.payment_options_loader)
        okButton?.setOnClickListener(ActionClickListener(this, 21))
        seeAllPaymentOptions?.setOnClickListener(ActivityClickListener(this, 26))
        downloadProgress?.setOnClickListener(ProgressClickListener(this, 1))
        val subscribe = orderBinding.root.findViewById<SwitchCompat>(R.id.order_cb_subscribe)
        subscribeSwitch = subscribe
        subscribe?.setOnCheckedChangeListener(SubscribeCheckedListener(this, 3))
        val supplements = orderBinding.root.findViewById<SwitchCompat>(PublicationsR.id.order_cb_include_supplements)
        supplementsSwitch = supplements
        supplements?.setOnCheckedChangeListener(SupplementsCheckedListener(this, 1))
    }

    /**
     * This uses the same checks as openSelectedIssue: a newspaper, a non-empty cid, a date and a
     * controller, and it returns silently if any is missing. Supplements come from
     * result.withSupplements, not from a parameter. After the download starts, the progress view
     * and the model are refreshed.
     */
    fun downloadIssue(option: Int, enabled: Boolean = true, force: Boolean = false) {
        val orderModel = viewModel.orderModel
        if (orderModel.mSelectedNewspaper != null) {
            val cid = orderModel.mResult.cid
            val isCidEmpty = cid.length == 0
            if (!isCidEmpty) {
                val result = orderModel.mResult
                val issueDateInfo = result.selectedDate
                if (issueDateInfo != null) {
                    val date = issueDateInfo.date
                    if (date != null) {
                        val controller = openController.value ?: return
                        controller.download(
                            orderModel.mSelectedNewspaper,
                            date,
                            result.service,
                            option,
                            enabled,
                            result.withSupplements,
                            force
                        )
                        downloadProgress?.refresh()
                        sendEvent(OrderEvent.Refresh(false))
                    }
                }
            }
        }
    }

    /**
     * Requires openController to hold a controller; it is dereferenced with !!. A library item is
     * looked up only when date is non-null, so a null date always takes the opener path.
     */
    fun openIssue(newspaper: Newspaper, date: Date?, service: Service?) {
        val controller = openController.value!!
        val item: MyLibraryItem? = if (date == null) {
            null
        } else {
            ServiceLocator.getInstance().getMyLibraryCatalog().findItem(newspaper.cid, date)
        }
        // The local copy is opened only when it has a non-zero localId, is not removed, is not
        // downloading and is available. Otherwise the issue goes through the opener with auto-open
        // and progress shown.
        if (item != null && item.localId != 0L && !item.isRemoved && !item.isDownloading && item.isAvailable()) {
            controller.openDownloadedIssue(item.title, item.cid, item.issueDate, service)
        } else {
            val issueInfo = NewspaperInfo()
            issueInfo.cid = newspaper.cid
            issueInfo.issueDate = date
            issueInfo.serviceName = service?.name
            issueInfo.title = newspaper.title
            val options = NewspaperOpener.OpenOptions(issueInfo)
            options.autoOpen = true
            val opener = ServiceLocator.getInstance().getNewspaperOpener(controller.activity)
            opener.cid = newspaper.cid
            opener.setOptions(options)
            opener.issueDate = issueInfo.issueDate
            // The service is looked up again by name from issueInfo.serviceName, which is null
            // when service is null.
            opener.service = ServiceLocator.getInstance().getServiceManager().findByName(issueInfo.serviceName)
            opener.showProgress = true
            opener.callback = opening.OpenCallback(controller, newspaper, date, service)
            opener.start()
        }
    }

    /**
     * GONE collapses the button's space, and enabled is applied even while the button is hidden.
     */
    fun setOkButtonState(visible: Boolean, enabled: Boolean) {
        okButton?.visibility = if (visible) View.VISIBLE else View.GONE
        okButton?.isEnabled = enabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1024 produces an event. Every other result goes only to super.
        if (resultCode == 1024) {
            sendEvent(OrderEvent.PaymentCompleted)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the holder's component is an AppComponentImpl. Each dependency is
        // fetched once, when the fragment is created.
        val component = ComponentHolder.component as AppComponentImpl
        viewModelProvider = component.viewModelFactoryProvider.get()
        serviceRepository = component.serviceRepository.get()
        mirovikController = component.mirovikController.get()
        userSettings = component.userSettingsProvider.get()
        analyticsService = AnalyticsModule.provideAnalyticsService(component.appModule)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.libraryObserver.unregister()
        val tooltip = orderTooltip
        if (tooltip != null) {
            // The dismiss listener is cleared before dismiss(), so tearing down the tooltip does
            // not run that listener.
            tooltip.popupWindow.setOnDismissListener(null)
            tooltip.popupWindow.dismiss()
        }
        orderTooltip = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val tooltip = orderTooltip
        if (tooltip != null) {
            // Removes any pending showRunnable, so the tooltip is not shown after the view is
            // gone.
            mo.h_2.S0().removeCallbacks(tooltip.showRunnable)
        }
        viewModel.libraryObserver.unregister()
    }

    override fun onPause() {
        super.onPause()
        // The controller is released and cleared on every pause. onResume builds a fresh one.
        openController.value.release()
        openController.set(null)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request is handled only when it included fine location, whatever grantResults holds.
        if (permissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
            val context = requireContext()
            // Mirovik checking depends on the permission check made on the context, not on
            // grantResults.
            if (mo.d0.E(context, "android.permission.ACCESS_FINE_LOCATION")) {
                mirovikController.checkMirovik(activity, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val holder = openController
        val fragmentActivity = requireActivity()
        // A new controller is created on every resume. Its onIssueOpened reports back as
        // OrderEvent.IssueOpened.
        holder.set(object : NewspaperOpenController(fragmentActivity as BaseActivity) {
            override fun onIssueOpened() {
                sendEvent(OrderEvent.IssueOpened)
            }
        })
        downloadProgress?.refresh()
        val tooltip = orderTooltip
        // Any tooltip still showing is dismissed without its listener, then shown again through
        // show(1000L).
        if (tooltip != null) {
            tooltip.popupWindow.setOnDismissListener(null)
            tooltip.popupWindow.dismiss()
        }
        orderTooltip?.show(1000L)
    }

    /**
     * The base class inflates the binding with OrderBinding.inflate.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> OrderBinding
        get() = OrderBinding::inflate

    fun isViewBindingEnabled(): Boolean {
        return true
    }

    /**
     * All UI callbacks and listeners feed the view model through this one path.
     */
    fun sendEvent(event: OrderEvent) {
        viewModel.onEvent(event)
    }
}
