package com.evsanor.pressreader.android.oem.fragment.kym

import android.os.Bundle
import app.navigation.ActivityFinder
import com.evsanor.pressreader.android.core.RouterFragment

/** The ways to buy the title's issue (or collection) of the date, from a web viewer's "buy"/"purchase" command. */
fun ActivityFinder.openPurchase(router: RouterFragment, cid: String?, issueId: String?, date: String, isCollection: Boolean, pageNumber: Int) {
    val fragment = router.childFragmentManager.fragmentFactory.instantiate(router.requireContext().classLoader, "payment.ui.PaymentOptionsFragment")
    fragment.arguments = Bundle().apply {
        putString("cid", cid)
        putString("issue_id", issueId)
        putString("issue_date", date)
        putBoolean("is_collection", isCollection)
        putInt("page_number", pageNumber)
    }
    router.showFragment(fragment, null) {}
}
