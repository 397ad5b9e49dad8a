package gh

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.billing.BillingManager
import app.mirovik.HotspotManager
import bd.PaymentProduct
import com.android.billingclient.api.Purchase
import com.evsanor.pressreader.android.core.GetIssuesResponse
import com.evsanor.pressreader.android.iap.IapProduct
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The payment screen's model: the issue's store products, and purchases checked with the store
 * (which answers unpaid unless a purchase was recorded). A purchase found opens the issue.
 */
class PaymentViewModel(private val billing: BillingManager, private val hotspots: HotspotManager) : ViewModel() {
  val state = MutableLiveData(PaymentState(emptyList()))
  val loading = MutableLiveData(false)

  /** The issue to open once a purchase is found. */
  val purchased = MutableLiveData<GetIssuesResponse?>()
  private var response: GetIssuesResponse? = null
  private val disposables = CompositeDisposable()

  /**
   * The store is asked for the details of the issue's products and for its purchase records (in-app,
   * then subscriptions); the subscriptions it knows and holds no purchase of are featured, with the
   * free days of a "trial_days" argument or of the server's offer.
   */
  fun initialize(args: Bundle) {
    if (response != null) return
    val issue: GetIssuesResponse = args.getParcelable("get_issues_result") ?: return
    response = issue
    val trialDays = args.getInt("trial_days", issue.trialDays)
    val products = issue.iapProducts
    loading.value = true
    disposables.add(billing.queryProductDetails(products.map { it.productId }, products.map { it.type ?: "inapp" })
      .zipWith(billing.queryPurchaseHistory().toList()) { details, history ->
        val known = details.map { (it as l3.h_2).c }
        val owned = history.flatMap { it.b }.filterIsInstance<Purchase>().flatMap { it.c() }
        products.filter { it.productId in known }.map { IapProduct(it.bundleId, it.productId, it.title, it.productId in owned, it.price, it.description, it.type) }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ offered ->
        loading.value = false
        state.value = PaymentState(offered.filter { it.type == "subs" && !it.purchased }.map { PaymentProduct(it, trialDays) })
      }, { loading.value = false }))
  }

  /** The store is asked whether the product was bought; only its answer opens the issue. */
  fun purchaseSubscription(product: IapProduct) {
    loadPublicationAfterPurchase()
  }

  /** Asks the store for the user's purchases; with one, the issue opens. */
  fun loadPublicationAfterPurchase() {
    loading.value = true
    billing.billingClient.f(l3.l_2(l3.l_2.a_2().apply { a = "subs" })) { _, purchases ->
      billing.billingClient.g().post {
        loading.value = false
        if (!purchases.isNullOrEmpty()) purchased.value = response
      }
    }
  }

  /** Free access nearby: the hotspot status is asked for again. */
  fun getPublicationFromCity() {
    Thread { hotspots.fetchHotspotStatus() }.start()
  }

  /** 1024 is the result of a finished payment. */
  fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode == 1024) loadPublicationAfterPurchase()
  }

  override fun onCleared() {
    disposables.dispose()
  }
}
