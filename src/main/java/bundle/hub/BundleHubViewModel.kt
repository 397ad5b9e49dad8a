/*
 * Builds the purchase items for a bundle hub screen from three sources: per-cid latest-issue
 * states, the bundles stream of the SubscriptionManager, and a newspaper fetch. refresh subscribes
 * to all three. Each of their callbacks stores its resource and then calls loadBundles.
 * loadBundles goes on only when every source passes the same readiness check. It then filters
 * bundles against paymentOptions, may wait for billing products to load, and posts what buildItems
 * returns to bundleItemsLiveData. reset drops cached per-cid and newspaper states that are in a
 * failed state before it refreshes, and onCleared disposes of every subscription and cache.
 */
package bundle.hub

import androidx.lifecycle.h0_2 as MutableLiveData
import billing.BillingService
import app.subscription.SubscriptionManager
import callbacks.Callbacks
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.core.GetIssuesResponse
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.catalog.Newspaper
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle
import com.evsanor.pressreader.android.iap.IapProduct
import com.evsanor.pressreader.android.publications.model.HubItem
import app.config.AppConfiguration
import app.config.Settings
import hub.BaseHubViewModel
import inapp.InAppDataSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import items.BundleHubItem
import app.issues.LatestIssuesRepository
import loaders.NewspaperFetcher
import repositories.IssueRepository
import repositories.SubscriptionsRepository
import repositories.UserProfileRepository
import app.account.Resource
import app.account.ResourcesManager
import trial.TrialEligibilityService
import java.util.Date

/**
 * paymentOptions drives cids and issueDate, and subscribe reads cids when it is called. If
 * paymentOptions is set after refresh, no per-cid sources exist until refresh runs again.
 */
class BundleHubViewModel(private val bundleRepository: SubscriptionManager,
                         resourcesManager: ResourcesManager,
                         issueRepository: IssueRepository,
                         subscriptionsRepository: SubscriptionsRepository,
                         userProfileRepository: UserProfileRepository,
                         billingService: BillingService,
                         trialEligibilityService: TrialEligibilityService,
                         appConfiguration: AppConfiguration,
                         inAppDataSource: InAppDataSource,
                         userSettings: Settings) : BaseHubViewModel(issueRepository,
    subscriptionsRepository, userProfileRepository, billingService, trialEligibilityService, appConfiguration,
    inAppDataSource, resourcesManager, userSettings) {

    /**
     * The cids and issueDate getters and buildItems read this on every call. When it is null, cids
     * is empty, so loadBundles keeps only priced bundles that are not single-issue.
     */
    var paymentOptions: BundlePaymentOptions? = null

    private val disposables = CompositeDisposable()
    private var bundlesDisposable: Disposable? = null
    /**
     * Starts as Empty, then takes the value returned by fetch, then each resource the callback
     * delivers. reset puts an Error back to Empty.
     */
    private var newspapersState: Resource<List<Newspaper>>? = Resource.Empty()
    /**
     * Keyed by cid in the order subscribe first inserts them. Each entry holds the value from
     * observeIssues and later each resource its callback delivers.
     */
    private val cidStates = LinkedHashMap<String, Resource<List<Newspaper>>>()
    private val newspaperFetcher = NewspaperFetcher()
    /**
     * Its subjects and requests are keyed by (Service, cid) pairs, and reset prunes them by cid.
     */
    private val latestIssuesCache = LatestIssuesRepository(resourcesManager.getInteger(R.integer.publications_latest_issues_count), 2)

    /**
     * Receives the built items wrapped with copyWith on the bundles resource, or a Loading
     * resource from refresh.
     */
    val bundleItemsLiveData = MutableLiveData<Resource<List<BundleHubItem<*>>>>()
    @JvmField var statusLiveData = MutableLiveData<String>()


    /**
     * Sections are added in a fixed order: complete bundles, single-issue options, one Group per
     * cid, multi-title Bundles, then Header and Footer. bundlesList is a working copy, and each
     * section removes the bundles it places. For example, with cids [A], a single-issue bundle for
     * A alone lands in A's Group. A non-single-issue bundle for A and B skips the Group stage
     * because it has two newspaperCids, and it ends up in Bundles.
     */
    fun buildItems(bundles: List<Bundle>, iapProducts: List<IapProduct>?, response: GetIssuesResponse?): List<BundleHubItem<*>> {
        val bundlesList = bundles.toMutableList()
        val result = ArrayList<BundleHubItem<*>>()
        val cids = cids
        val issueDate = issueDate

        // All complete, multi-issue bundles available on issueDate share one item with every
        // fetched title, and the current title is moved to the front.
        val completeBundles = bundlesList.filter { !it.isSingleIssue && it.isComplete && it.isAvailable(issueDate) }.sortedWith(BundleComparator())
        if (completeBundles.isNotEmpty()) {
            val newspapersData = newspapersState?.data ?: emptyList()
            val hubItems = newspapersData.toHubNewspapers(cids, issueDate)
            result.add(BundleHubItem.CompleteBundles(completeBundles, hubItems))
            bundlesList.removeAll(completeBundles)
        }

        // A null paymentOptions counts as allowing single issues.
        if (paymentOptions?.notAllowBuyingSingleIssue != true) {
            // Single-issue store products take precedence. Single-issue bundles for all titles are
            // used only when there are none.
            if (!iapProducts.isNullOrEmpty()) {
                for (iapProduct in iapProducts) {
                    result.add(BundleHubItem.Iap(iapProduct, response, paymentOptions?.showSingleIssueAsLatest ?: false))
                }

            } else {

                paymentOptions?.issueResponse?.cid()?.let { cid ->
                    val nonBundledDate = issueDate
                    // Only the first of these bundles yields an item, because it is always still
                    // in bundlesList, so the first remove succeeds and breaks the loop.
                    val appBundles = bundlesList.filter { it.isSingleIssue && it.isForAllTitles() }
                    for (bundle in appBundles) {
                        val bundleInfo = bundle.bundleInfos.first { it.cid == cid }
                        // When the bundle's issue date differs from the requested one, the item
                        // gets bundleInfo.copy() with issueDate set to the requested date.
                        if (bundleInfo.issueDate != nonBundledDate && nonBundledDate != null) {
                            result.add(BundleHubItem.Issue(bundleInfo.copy().apply { this.issueDate = nonBundledDate }, bundle,
                                paymentOptions?.showSingleIssueAsLatest ?: false))
                        } else {
                            result.add(BundleHubItem.Issue(bundleInfo, bundle, paymentOptions?.showSingleIssueAsLatest ?: false))
                        }

                        // Stops after the first bundle that was still in the list
                        if (bundlesList.remove(bundle)) break
                    }

                }
            }
        }

        // Cids whose state has null or empty data get no Group.
        for (cid in cids) {
            val newspapers = cidStates[cid]?.data
            if (newspapers.isNullOrEmpty()) continue

            // A bundle qualifies for this cid when it is available on issueDate, is either
            // single-issue but not for all titles or multi-issue for exactly one title, and has a
            // bundleInfo for this cid or for "all".
            val bundlesAvailableUntil = bundlesList.filter {
                it.isAvailable(issueDate) &&
                    ((it.isSingleIssue && !it.isForAllTitles()) ||
                        (!it.isSingleIssue && it.newspaperCids.size == 1)) &&
                    it.bundleInfos.any { it.cid == cid || it.cid == "all" }
            }
            // A bundle is dropped only when both the per-cid price and the bundle price are zero
            // or less. A missing bundleInfo counts as 0.
            val filteredBundles = bundlesAvailableUntil.filter { bundle ->
                val bundleInfo = bundle.bundleInfos.firstOrNull { it.cid == cid || it.cid == "all" }
                (bundleInfo?.price ?: 0.0f) > 0.0f || bundle.price() > 0.0f
            }
            val pairs = filteredBundles.mapNotNull {
                    val bundleInfo = it.bundleInfos.firstOrNull { it.cid == cid || it.cid == "all"}
                    val bundleSinglePrice = bundleInfo?.price ?: 0.0f
                    // This writes into bundleInfo itself. For example, an info price of 0 on a
                    // bundle priced 9.99 leaves info.price at 9.99 for the sort below.
                    if (!it.isSingleIssue && bundleSinglePrice <= 0.0f && bundleInfo != null) {
                        bundleInfo.price = it.price()
                    }
                    // The bundle is removed even when no pair results, so no later section offers
                    // it.
                    bundlesList.remove(it)
                    bundleInfo?.let { info -> Pair(it, info) }
                }.sortedWith(BundleInfoComparator())

            if (pairs.isNotEmpty()) {
                // Passing null cids keeps the titles in fetched order.
                val hubItems = newspapers.toHubNewspapers(null, null)
                result.add(BundleHubItem.Group(pairs, hubItems))
            }
        }

        // Bundles whose sorted cid lists are equal share one item, whatever order their cids come
        // in. The first bundle of each group, in list order, supplies the titles.
        val hubBundles = bundlesList
            .filter { !it.isSingleIssue && it.isAvailable(issueDate) }
            .groupBy { it.cids().sorted() }
            .mapNotNull {
                val bundles = it.value.sortedWith(HubBundleComparator())
                val hubItems = it.value.first().newspapers.toHubNewspapers(cids, issueDate)
                bundlesList.removeAll(bundles)
                BundleHubItem.Bundles(bundles, hubItems)
            }.toMutableList()

        if (hubBundles.size > 1) {
            hubBundles.sortWith(BundleHubItemComparator())
        }

        result.addAll(hubBundles)

        // Header and Footer are added only around a non-empty list.
        if (result.isNotEmpty()) {
            result.add(BundleHubItem.Header())
            result.add(BundleHubItem.Footer())
        }
        return result
    }


    // Titles whose cid is in cids go to the front, with their issue date set to issueDate
    fun List<Newspaper>.toHubNewspapers(cids: List<String>?, issueDate: Date?): MutableList<HubItem.Newspaper> {
        val result = mutableListOf<HubItem.Newspaper>()
        // index counts the titles already moved to the front, so matching titles keep their
        // relative order. For example, [X, A, Y, B] with cids [A, B] gives [A, B, X, Y], and null
        // cids moves nothing.
        var index = 0
        for (newspaper in this) {
            if (cids?.contains(newspaper.cid) == true) {
                when {
                    // The new date is set on the result of clone(), not on the list element
                    // itself.
                    issueDate != null && newspaper.issueDate != issueDate -> (newspaper.clone() as Newspaper).apply {
                        this.issueDate = issueDate
                    }
                    else -> newspaper
                }.also {
                    result.add(index, HubItem.Newspaper(it))
                    index++
                }
            } else newspaper.also {
                result.add(HubItem.Newspaper(it))
            }

        }
        return result
    }


    /**
     * Empty when paymentOptions.cids is non-null. Otherwise it is a one-element list with the
     * issue response's cid, or empty when there is none.
     */
    private val cids: List<String> get() =  if (paymentOptions?.cids != null) emptyList() else paymentOptions?.let { it.issueResponse?.cid()?.let { cid -> listOf(cid) } } ?: emptyList()
    private val issueDate: Date? get() = paymentOptions?.issueResponse?.issueDate()


    private fun loadBundles() {
        // Each source callback runs this. Items are built only when the bundles value, every cid
        // state and newspapersState all pass mo.h_2.j1.
        if (mo.h_2.j1(bundleRepository.bundles.value) &&
            cidStates.values.all { mo.h_2.j1(it) } &&
            mo.h_2.j1(newspapersState))
        {

            val cids = cids

            // A null bundles value is treated as an empty Success.
            val bundlesState = bundleRepository.bundles.value ?: Resource.Success(emptyList(), false)
            val response = paymentOptions?.issueResponse
            // Store products with a bundleId are attached to their bundles. Those without one are
            // the single-issue purchases passed to buildItems.
            val activeIAPs = response?.iapProducts?.filter { it.bundleId != null }
            val buySingleIssues = response?.iapProducts?.filter { it.bundleId == null }
            // Nothing is posted when the bundles state carries no data.
            val bundlesStateData = bundlesState.data ?: return

            val filteredBundles = bundlesStateData.filter { bundle ->
                val activeIAP = activeIAPs?.firstOrNull { it.bundleId == bundle.id }
                // A bundle that matches a store product is kept even if it is hidden.
                if (activeIAP != null) {
                    bundle.iapProduct = activeIAP
                    return@filter true
                }

                if (bundle.isHidden) return@filter false

                // With no cids, only priced multi-issue bundles pass. With cids, a bundle must be
                // single-issue or priced, and must also pass containsCids.
                if (cids.isEmpty()) {
                    !bundle.isSingleIssue && bundle.price() > 0
                } else {
                    (bundle.isSingleIssue || bundle.price() > 0) && bundle.containsCids(*cids.toTypedArray()) }
            }


            val bundleProductIds = filteredBundles.filter { it.productId() != null }.map { it.productId() ?: "" }
            // Single-issue product ids come first, followed by the non-null product ids of the
            // kept bundles.
            val toFetch = (buySingleIssues?.map { it.productId } ?: emptyList()) + bundleProductIds

            if (toFetch.isNotEmpty()) {
                // Items are rebuilt on each emission, using the lists captured in this call.
                // disposables holds the subscription, so onCleared ends it.
                disposables.add(billingService.loadProducts(toFetch).subscribe { _ ->
                    bundleItemsLiveData.m(bundlesState.copyWith(buildItems(filteredBundles, buySingleIssues, response)))
                })

                // Returning here keeps the items from being posted both before and after the
                // products load.
                return
            }

            bundleItemsLiveData.m(bundlesState.copyWith(buildItems(filteredBundles, buySingleIssues, response)))
        }

    }


    /**
     * Does nothing when android.support.v4.media.b_2.e() returns null.
     */
    fun refresh() {
        val service = android.support.v4.media.b_2.e() ?: return
        subscribe(service)
        bundleRepository.refresh()
        // Loading is posted only while the bundles value is Loading, or while any cid state or
        // newspapersState passes mo.h_2.k1.
        if (bundleRepository.bundles.value is Resource.Loading ||
            cidStates.values.any { mo.h_2.k1(it) } ||
            mo.h_2.k1(newspapersState)) {
            bundleItemsLiveData.l(Resource.Loading())
        }
    }


    private fun subscribe(service: Service) {
        val filterValue = NewspaperFilters.create().apply { setService(service) }


        for (cid in cids) {
            // The value returned by observeIssues is stored first. Later resources overwrite it
            // before loadBundles runs, so the readiness check sees them.
            cidStates[cid] = latestIssuesCache.observeIssues(Pair(service, cid)) { resource ->
                cidStates[cid] = resource
                loadBundles()
            }
        }


        // CompositeDisposable.remove also disposes the old subscription, so repeated refresh calls
        // keep just one bundles subscription.
        bundlesDisposable?.let { disposables.remove(it) }
        disposables.add(bundleRepository.bundles.subscribe({ loadBundles() }, Callbacks.noop).also { bundlesDisposable = it })

        // The callback assigns before calling loadBundles, so the check sees the new resource.
        newspapersState = newspaperFetcher.fetch(filterValue) { resource ->
            newspapersState = resource
            loadBundles()
        }
    }


    fun reset() {
        cidStates.forEach { (cid, state) ->
            if (mo.h_2.h1(state)) {
                // The explicit iterator allows entries to be removed during the walk.
                val iterator = latestIssuesCache.subjects.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (entry.key.second == cid) {
                        iterator.remove()
                        latestIssuesCache.requests.remove(entry.key)
                    }
                }
                cidStates[cid] = Resource.Empty()
            }
        }

        // A failed newspaper fetch is reset and its fetcher cleared, so refresh calls fetch again.
        if (newspapersState is Resource.Error) {
            newspapersState = Resource.Empty()
            newspaperFetcher.clear()
        }

        refresh()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing first ends the source subscriptions before the fetcher and cache are cleared.
        disposables.dispose()
        newspaperFetcher.clear()
        latestIssuesCache.clearCache()
        latestIssuesCache.eventDisposable.d()
    }


    data class BundlePaymentOptions(val issueResponse: GetIssuesResponse?, val cids: List<String>?, val notAllowBuyingSingleIssue: Boolean, val showSingleIssueAsLatest: Boolean) {
        /**
         * The label getIssueResponse stands for the issueResponse field.
         */
        override fun toString(): String {
            return "BundlePaymentOptions(getIssueResponse=$issueResponse, cids=$cids, notAllowBuyingSingleIssue=$notAllowBuyingSingleIssue, showSingleIssueAsLatest=$showSingleIssueAsLatest)"
        }

    }

}
