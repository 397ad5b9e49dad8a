/*
 * Builds a payment-options screen from one of two layouts and fills a shared container
 * (productView) with rows for in-app store products, bundle-hub bundles and featured products,
 * plus find-access and sign-in rows. onCreateView picks the layout from a boolean resource, reads
 * the issues response from the arguments and wires LiveData observers; each state emission calls
 * render, which clears and rebuilds the rows. Row taps go to PaymentViewModel for purchase,
 * post-purchase loading or lookup by city, and a reported purchase is relayed to sibling fragments
 * before the issue opens and the screen goes back. The open controller is created lazily through
 * presenter, and it and the event subscriptions are released in onDestroyView. hubItems keeps the
 * last bundle sections so that each re-render puts them back.
 */
package payment.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import bb.BaseActivity
import bd.PaymentProduct
import bn.CompositeDisposable
import bundle.hub.BundleHubViewModel
import items.BundleHubItem
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.core.GetIssuesResponse
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.iap.IapProduct
import com.evsanor.pressreader.android.view.URLSpanNoUnderline
import gf.BaseFragment
import gh.PaymentState
import gh.PaymentViewModel
import app.di.AppComponent
import app.di2.AppComponentImpl
import app.newspaper.open.NewspaperOpenController
import app.newspaper.open.NewspaperOpenHelper
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo
import app.util.DisplayUtils
import ql.applyInsetsMargin
import app.di4.AppContainer
import xb.Dismissable

/**
 * Open, with render open too, so a subclass can change how a state is drawn.
 */
open class PaymentOptionsFragment : BaseFragment() {
    /**
     * Set in onAttach from the app component; it must be set before viewModel is first read, which
     * happens in onCreateView.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory
    /**
     * Created on first access with the factory above, so it cannot be touched before onAttach.
     */
    private val viewModel by viewModels<PaymentViewModel> { viewModelProvider }
    /**
     * Holds the auth-event listener added in onCreateView; cleared in onDestroyView so the
     * listener does not outlive the view it updates.
     */
    private val disposables = CompositeDisposable()
    /**
     * Dismissed and reset to null in onDestroyView.
     */
    private var subscription: Dismissable? = null
    /**
     * Backing field for presenter: null until first read and set back to null in onDestroyView.
     */
    private var paymentPresenter: NewspaperOpenController? = null

    /**
     * Every rebuild method clears this container, so any row added here outside them is lost on
     * the next render.
     */
    private lateinit var productView: ViewGroup
    private var productList: ViewGroup? = null
    /**
     * Found only in the purchase layout; in the other layout it stays null and the loading
     * observer changes nothing.
     */
    private var progressBar: ProgressBar? = null
    private lateinit var toolbar: Toolbar
    /**
     * Found only in the purchase layout, so render's title update is skipped in the other layout.
     */
    private var titleView: TextView? = null

    /**
     * Read from the "get_issues_result" argument; when it is absent, no store rows are built and
     * the service lookup receives a null name.
     */
    private var issuesResponse: GetIssuesResponse? = null
    /**
     * Recorded when a featured row is tapped, just before the view model is asked to load the
     * publication.
     */
    private var selectedProduct: PaymentProduct? = null

    /**
     * Rebuilds featured_products from state.products on each call, and returns without change when
     * the view has no such container.
     */
    fun populateFeaturedProducts(state: PaymentState, view: View) {
        val featuredProductsLayout = view.findViewById<ViewGroup>(R.id.featured_products) ?: return

        featuredProductsLayout.removeAllViews()
        for (product in state.products) {
            // Inflated against productView only to get layout params; it is not attached there but
            // added to the featured container below.
            val productLayout = LayoutInflater.from(productView.context)
                    .inflate(R.layout.payment_product_info, productView, false)
            // One listener shared by the row and the trial subscribe button, so either tap records
            // the product and starts the load.
            val clickListener = View.OnClickListener {
                selectedProduct = product
                viewModel.loadPublicationAfterPurchase()
            }
            val holder = ProductViewHolder(productLayout)
            holder.titleView.text = product.title
            holder.descriptionView.setText(R.string.product_unlimited_issues)
            holder.priceView.text = product.price
            holder.descriptionView.visibility = View.VISIBLE
            holder.priceView.visibility = View.VISIBLE

            // For trial products, both promo lines come from formatTrial applied to the two
            // templates; the price line is hidden and the subscribe button is shown.
            if (product.isTrial()) {
                val promoDescription = product.formatTrial(productLayout.resources.getString(
                        R.string.pressreader_7day_trial_2018_list_description))
                productLayout.findViewById<TextView>(R.id.promo_description).run {
                    text = promoDescription
                    visibility = View.VISIBLE
                }
                val promoDatePrice = product.formatTrial(productLayout.resources.getString(
                        R.string.pressreader_7day_trial_2018_list_description_date_price))
                productLayout.findViewById<TextView>(R.id.promo_description_date_price).run {
                    text = promoDatePrice
                    visibility = View.VISIBLE
                }
                holder.priceView.visibility = View.GONE
                productLayout.findViewById<View>(R.id.promo_subscribe).apply {
                    visibility = View.VISIBLE
                    setOnClickListener(clickListener)
                }
            }

            holder.root.setOnClickListener(clickListener)
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            // Converts 10 dp to pixels: a density of 2.0 gives 20 px, and 1.5 gives 15 px.
            lp.bottomMargin = (10 * DisplayUtils.density).toInt()
            featuredProductsLayout.addView(productLayout, lp)
        }
    }

    @SuppressWarnings("NestedBlockDepth")
    fun populateProducts() {
        // If the response or its product list is null, or the list is empty, the container is only
        // cleared.
        val products: List<IapProduct>? = issuesResponse?.iapProducts

        // Clearing first means the repeated calls from render and populateBundles never add a
        // second copy of the rows.
        productView.removeAllViews()
        if (products != null && products.size != 0) {
            for (product in products) {
                val productLayout = LayoutInflater.from(productView.context)
                        .inflate(R.layout.payment_product_info, productView, false)
                val holder = ProductViewHolder(productLayout)

                // The cast holds only while productView is a LinearLayout, because inflating with
                // a parent builds params of that parent's type.
                val lp = holder.root.layoutParams as LinearLayout.LayoutParams
                lp.setMargins(0, (10 * DisplayUtils.density).toInt(), 0, 0)
                holder.titleView.setText(R.string.product_buy_with_play)
                holder.descriptionView.text = product.title
                holder.priceView.text = product.price
                holder.descriptionView.visibility = View.VISIBLE
                holder.logoView.visibility = View.VISIBLE
                holder.priceView.visibility = View.VISIBLE

                // A tap starts the store purchase of this product through the view model.
                holder.root.setOnClickListener(View.OnClickListener {
                    viewModel.purchaseSubscription(product)
                })

                productView.addView(holder.root)
            }
        }
    }

    /** The bundle hub's sections, when the screen offers bundles for titles. */
    private var hubItems: List<BundleHubItem<*>> = emptyList()

    /** A row for each bundle of the hub's sections, in their order: its title and price. */
    fun populateBundles(items: List<BundleHubItem<*>>) {
        // Kept so render can put the bundle rows back after it clears the container.
        hubItems = items
        // Resets the container to the store rows, so bundle rows follow them and do not pile up
        // after bundles from an earlier call.
        populateProducts()
        for (item in items) {
            // Each section kind gives a list of bundles: an Issue gives one, a Group gives the
            // first of each offer pair, and any other kind gives none. For example, a Bundles
            // section with 2 bundles and a Group with 3 offers give 5 rows.
            val bundles = when (item) {
                is BundleHubItem.CompleteBundles -> item.bundles
                is BundleHubItem.Bundles -> item.bundles
                is BundleHubItem.Issue -> listOf(item.bundle)
                is BundleHubItem.Group -> item.offers.map { it.first }
                else -> emptyList()
            }
            for (bundle in bundles) {
                // These rows get no click listener, so they only display the bundle.
                val holder = ProductViewHolder(LayoutInflater.from(productView.context).inflate(R.layout.payment_product_info, productView, false))
                holder.titleView.text = bundle.title
                holder.priceView.text = bundle.price().toString()
                holder.priceView.visibility = View.VISIBLE
                productView.addView(holder.root)
            }
        }
    }

    /**
     * The container is shown only while isServiceUnavailable is true; the auth listener calls this
     * again, so a sign-in re-evaluates it.
     */
    fun setupSignInPrompt(view: View) {
        val signInContainer = view.findViewById<View>(R.id.product_sign_in_container)
        signInContainer.visibility = if (isServiceUnavailable()) View.VISIBLE else View.GONE

        val signInButton = view.findViewById<TextView>(R.id.product_sign_in)
        // The string is parsed as HTML, and the underline is stripped from its link spans.
        val spannableText = (Html.fromHtml(AppContainer.instance.appContext.getString(R.string.sign_in_now))
                as Spannable).apply { URLSpanNoUnderline.removeUnderline(this) }

        signInButton.text = spannableText
        // A link tap opens the sign-in page through presenter, which creates the controller if
        // there is none yet.
        signInButton.movementMethod = dl.ClickableLinkMovementMethod.create { presenter.openSignInPage() }
        signInButton.setLinkTextColor(androidx.core.content.ContextCompat.getColorStateList(requireContext(), R.color.pressreader_main_green))
    }

    /**
     * Keeps the toolbar and sets the title; the close button, when present, acts as a back press.
     */
    fun setupToolbar(view: View, pageTitle: String) {
        toolbar = view.findViewById(R.id.toolbar)
        (view.findViewById<TextView>(R.id.dialog_title)).text = pageTitle
        toolbar.findViewById<ImageView>(R.id.dialog_close)?.let { closeButton ->
            closeButton.setImageResource(R.drawable.ic_close)
            closeButton.setOnClickListener(View.OnClickListener { activity?.onBackPressed() })
        }
    }

    /**
     * Creates the controller for the host on first read and reuses it until onDestroyView; the
     * cast throws if the host is not a BaseActivity.
     */
    val presenter: NewspaperOpenController
        get() {
            if (paymentPresenter == null) {
                paymentPresenter = AppContainer.instance.createPageLoader(activity as BaseActivity)
            }
            return paymentPresenter!!
        }

    /**
     * Runs on each state emission in this order: clear, store rows, bundles (which add the store
     * rows again first), featured rows, then the find-access row, footer and sign-in prompt.
     */
    open fun render(state: PaymentState) {
        val view = requireView()

        titleView?.text = issuesResponse?.getTitle()

        productView.removeAllViews()
        populateProducts()
        // hubItems is non-empty only after the bundle hub has delivered sections.
        if (hubItems.isNotEmpty()) populateBundles(hubItems)
        populateFeaturedProducts(state, view)

        // The find-access row belongs to the layout itself, so it is reconfigured on every render
        // rather than added again.
        val holder = ProductViewHolder(view.findViewById(R.id.product_find_access))
        holder.logoView.visibility = View.VISIBLE
        holder.titleView.setText(R.string.product_find_access)
        holder.logoView.setImageResource(R.drawable.i_hotspot)
        holder.logoView.setColorFilter(
                AppContainer.instance.appContext.resources.getColor(
                        R.color.pressreader_main_green))
        holder.root.setOnClickListener(View.OnClickListener {
            viewModel.getPublicationFromCity()
        })

        (view.findViewById<TextView>(R.id.product_footer)).apply {
            // The footer's HTML links open through LinkMovementMethod, without underline and in
            // the green link color.
            val resultText = (Html.fromHtml(AppContainer.instance.appContext.getString(R.string.product_footer))
                    as Spannable).apply { URLSpanNoUnderline.removeUnderline(this) }

            text = resultText
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(androidx.core.content.ContextCompat.getColorStateList(requireContext(), R.color.pressreader_main_green))
        }

        // The find-access block shows only when the hotspots feature is enabled in the app
        // configuration.
        val findAccessVisible = AppContainer.instance.appConfiguration.features.hotSpotsEnabled
        view.findViewById<View>(R.id.product_find_access_layout).visibility = if (findAccessVisible) View.VISIBLE else View.GONE

        setupSignInPrompt(view)
    }

    /**
     * True when no service is found for the response's service name, or when the service found is
     * anonymous.
     */
    fun isServiceUnavailable(): Boolean {
        val service: Service? = AppContainer.instance.remoteBooks.getService(issuesResponse?.service?.getName())
        return service == null || service.isAnonymous()
    }

    /**
     * Results are forwarded unchanged to the view model after the base handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Assumes the holder's component is an AppComponentImpl, and the cast throws otherwise.
        // This runs before onCreateView, so the factory is ready there.
        val component = AppComponent.ComponentHolder.component
        viewModelProvider = (component as AppComponentImpl).viewModelFactoryProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before the observers below; an empty Bundle stands in when there are no
        // arguments.
        viewModel.initialize(arguments ?: Bundle())

        // The enable_purchase_options resource picks the full purchase layout or the layout
        // without payment.
        val view = if (resources.getBoolean(R.bool.enable_purchase_options)) {
            inflater.inflate(R.layout.payment_options, container, false).apply {
                setupToolbar(this, getString(R.string.select_product))
                titleView = findViewById(R.id.product_title)

                // products_view is looked up inside products_items_view, which is kept as
                // productList.
                with(findViewById<View>(R.id.products_items_view)) {
                    productView = findViewById(R.id.products_view)
                    productList = this as ViewGroup
                }
                val productsParentView = findViewById<View>(R.id.products_parent_view) as ViewGroup
                progressBar = findViewById<View>(R.id.products_loading_view) as ProgressBar

                // Without this argument, issuesResponse stays null for the rest of the view's
                // life.
                issuesResponse = arguments?.getParcelable("get_issues_result")
                // Signed in (from the prompt's link, say): the prompt goes.
                disposables.add(app.bus.EventBus.INSTANCE.listen(app.auth.AuthEvent::class.java)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { setupSignInPrompt(this) })
            }
        } else {
            // This layout sets up no title view or progress bar, and it configures its sign-in and
            // find-access rows once, here.
            inflater.inflate(R.layout.payment_options_nopayment, container, false).apply {
                setupToolbar(this, getString(R.string.premium_content))

                with(findViewById<View>(R.id.products_items_view)) {
                    productView = findViewById(R.id.products_view)
                    productList = this as ViewGroup
                }
                val productsView = findViewById<View>(R.id.products_view) as ViewGroup
                issuesResponse = arguments?.getParcelable("get_issues_result")

                val findAccessHolder = ProductViewHolder(findViewById(R.id.product_find_access))
                findAccessHolder.run {
                    logoView.visibility = View.VISIBLE
                    descriptionView.visibility = View.VISIBLE
                    titleView.setText(R.string.nearby_gifts)
                    descriptionView.setText(R.string.nearby_gifts_description)
                    logoView.setImageResource(R.drawable.i_hotspot)
                    logoView.setColorFilter(
                            AppContainer.instance.appContext.resources.getColor(
                                    R.color.pressreader_main_green))
                    root.setOnClickListener(View.OnClickListener { viewModel.getPublicationFromCity() })
                    // Visible only when the hotspots feature is enabled.
                    root.visibility = if (AppContainer.instance.appConfiguration.features.hotSpotsEnabled) View.VISIBLE else View.GONE
                }

                val signInHolder = ProductViewHolder(findViewById(R.id.product_sign_in))
                signInHolder.run {
                    logoView.visibility = View.VISIBLE
                    descriptionView.visibility = View.VISIBLE
                    titleView.setText(R.string.sing_in)
                    descriptionView.setText(R.string.sing_in_description)
                    logoView.setImageResource(R.drawable.ic_user)
                    logoView.setColorFilter(
                            AppContainer.instance.appContext.resources.getColor(
                                    R.color.pressreader_main_green))
                    root.setOnClickListener(View.OnClickListener { presenter.openSignInPage() })
                    // Evaluated once here; in this layout the auth listener is not registered, so
                    // a later sign-in does not hide the row.
                    root.visibility = if (isServiceUnavailable()) View.VISIBLE else View.GONE
                }
            }
        }

        // Applies window insets as margins to the root view.
        view.applyInsetsMargin()

        // Observers are tied to the view lifecycle, so they stop with onDestroyView.
        viewModel.state.observe(viewLifecycleOwner) { state -> render(state) }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            progressBar?.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        // The bundles for the titles in "cids" (the paywall's): the bundle hub's sections, one row a bundle.
        arguments?.getStringArrayList("cids")?.let { cids ->
            val hub = ViewModelProvider(this, viewModelProvider).get(BundleHubViewModel::class.java)
            // The options are built from the response and the "cids" list and must be set before
            // refresh.
            hub.paymentOptions = BundleHubViewModel.BundlePaymentOptions(issuesResponse, cids, false, false)
            // Null data gives an empty list, which still resets the container to the store rows.
            hub.bundleItemsLiveData.observe(viewLifecycleOwner) { items -> populateBundles(items?.data.orEmpty()) }
            hub.refresh()
        }
        // A purchase the store reports: the screens below hear the payment's result (1024), the issue opens and this screen closes.
        viewModel.purchased.observe(viewLifecycleOwner) { issue ->
            if (issue != null) {
                // Every other fragment in the parent manager receives onActivityResult with the
                // "requestForResult" argument (0 when missing), 1024 and no data.
                parentFragmentManager.fragments.filter { it !== this }.forEach { it.onActivityResult(arguments?.getInt("requestForResult") ?: 0, 1024, null) }
                // Opens the purchased issue by its cid, date and service name.
                NewspaperOpenHelper.openNewspaper(activity as BaseActivity, NewspaperInfo().apply {
                    cid = issue.cid
                    issueDate = issue.issueDate
                    serviceName = issue.service?.getName()
                }, false, true)
                // The back press closes this screen once the issue has been opened.
                activity?.onBackPressed()
            }
        }

        return view
    }

    /**
     * Teardown order: dismiss the subscription, clear the auth listener, release the controller,
     * then set the controller to null so presenter creates a new one for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.dismiss()
        subscription = null
        disposables.clear()
        // Before release, the controller's subscription is cancelled, its callback and request are
        // dropped, and its disposables are disposed.
        paymentPresenter?.let { controller ->
            controller.subscription?.let { qn.f_2.cancel(it) }
            controller.resultCallback = null
            controller.request = null
            controller.disposables?.dispose()
            controller.release()
        }
        paymentPresenter = null
    }

    /**
     * Each view passed in must contain all four ids; otherwise findViewById returns null and the
     * non-null properties throw during construction.
     */
    class ProductViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val titleView: TextView = root.findViewById(R.id.product_title)
        val descriptionView: TextView = root.findViewById(R.id.product_description)
        val priceView: TextView = root.findViewById(R.id.product_price)
        val logoView: ImageView = root.findViewById(R.id.product_logo)
    }

    /** The main activity's dialog router, null without one. */
    val dialogRouter: com.evsanor.pressreader.android.core.RouterFragment?
        get() = (activity as? of.NavigationListener)?.dialogRouter

    /** The open presenter while the host is a BaseActivity. */
    val openController: NewspaperOpenController?
        get() = if (activity is BaseActivity) presenter else null

    /** Hands the route target (with args) to whoever opened this screen, as its fragment result. */
    fun navigate(target: Int, args: Bundle?) {
        // The key is the runtime class name, so a subclass posts under its own name. For example,
        // navigate(3, null) sends a bundle that holds only route=3.
        parentFragmentManager.setFragmentResult(javaClass.name, Bundle(args ?: Bundle()).apply { putInt("route", target) })
    }

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val defaultFlag = 0
    }
}
