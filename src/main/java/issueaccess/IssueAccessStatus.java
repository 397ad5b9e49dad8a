/*
 * Pairs an issue's access flag with its in-app purchase products and can extract their product
 * ids. equals and hashCode both use the same two fields, so equal instances hash alike.
 */
package issueaccess;

import android.support.v4.media.b_2;
import android.support.v4.media.c_2;

import com.evsanor.pressreader.android.iap.IapProduct;

import collections.IterableUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IssueAccessStatus {

    /**
     *  is issue access granted
     */
    public final boolean isAccessGranted;

    /***
     * list of in-app purchase products for the issue
     */
    public final List<IapProduct> iapProducts;

    /**
     * Copies each product's productId into a new list in the same order; an empty product list
     * gives an empty result.
     */
    public final List<String> getProductIds() {
        List<IapProduct> list = this.iapProducts;
        ArrayList arrayList = new ArrayList(IterableUtils.collectionSize(list));
        for (Object obj : list) {
            arrayList.add(((IapProduct) obj).productId);
        }
        return arrayList;
    }

    public IssueAccessStatus(boolean isAccessGranted, List<IapProduct> iapProducts) {
        this.isAccessGranted = isAccessGranted;
        this.iapProducts = iapProducts;
    }

    @Override
    public final String toString() {
        StringBuilder h = b_2.h("IssueAccessStatus(isAccessGranted=");
        h.append(this.isAccessGranted);
        h.append(", iapProducts=");
        return c_2.d(h, this.iapProducts, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IssueAccessStatus)) {
            return false;
        }
        IssueAccessStatus other1 = (IssueAccessStatus) other;
        if (this.isAccessGranted != other1.isAccessGranted) {
            return false;
        }
        // areEqual also counts two null lists as equal.
        if (!Intrinsics.areEqual(this.iapProducts, other1.iapProducts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The flag adds 31 when true and 0 when false. For example, granted access with an empty
        // product list hashes to 1 + 31 = 32.
        boolean z = this.isAccessGranted;
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        return this.iapProducts.hashCode() + (i * 31);
    }
}
