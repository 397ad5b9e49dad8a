// Stand-in: Google Play Billing's PurchasesResponseListener under the obfuscated name l3.j_2 (onQueryPurchasesResponse named c).
package l3;

import java.util.List;

public interface j_2 {
    void c(f_2 billingResult, List purchases);
}
