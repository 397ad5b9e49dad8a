// Stand-in: Play Billing's ProductDetailsResponseListener (b = onProductDetailsResponse); the app's ProductDetailsCallback answers it.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void b(l3.f_2 result, List productDetails);
}
