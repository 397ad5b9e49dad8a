// Stand-in: Google Play Billing's PurchaseHistoryResponseListener (outside service); its answer method as the app calls it, b.
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void b(l3.f_2 billingResult, List records);
}
