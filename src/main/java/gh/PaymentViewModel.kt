package gh

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.billing.BillingManager
import app.mirovik.HotspotManager
import bd.PaymentProduct
import com.evsanor.pressreader.android.core.GetIssuesResponse
import com.evsanor.pressreader.android.iap.IapProduct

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

  /** Subscriptions are featured; a "trial_days" argument gives their free days. */
  fun initialize(args: Bundle) {
    response = args.getParcelable("get_issues_result")
    val trialDays = args.getInt("trial_days")
    state.value = PaymentState(response?.iapProducts.orEmpty().filter { it.type == "subs" && !it.purchased }
      .map { PaymentProduct(it, trialDays) })
  }

  fun purchaseSubscription(product: IapProduct) {
    if (product.purchased) purchased.value = response else loadPublicationAfterPurchase()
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
}
