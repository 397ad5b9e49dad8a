/*
 * Holds one purchased bundle for a user: its user product id, bundle product, status, optional
 * renew date and the newspapers it contains. equals, hashCode and toString all cover these five
 * fields. Only status is null-checked at construction, while renewDate starts null and bundleItems
 * starts empty.
 */
package app.purchase;

import android.support.v4.media.b_2;
import android.support.v4.media.c_2;

import com.evsanor.pressreader.android.core.purchase.BundleProduct;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.billing.ProductStatus;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import kotlin.jvm.internal.Intrinsics;

public final class UserBundleProduct {
    public BundleProduct bundleProduct;
    /**
     * The list reference is final but its contents can change, and they take part in equality and
     * hashing, so an instance should not be modified while it sits in a hash-based collection.
     */
    public final List<Newspaper> bundleItems = new ArrayList<>();
    public Date renewDate = null;
    public ProductStatus status;
    public int userProductId;

    public UserBundleProduct(int userProductId, BundleProduct bundleProduct, ProductStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.userProductId = userProductId;
        this.bundleProduct = bundleProduct;
        this.status = status;
    }

    public final String toString() {
        StringBuilder h = b_2.h("UserBundleProduct(userProductId=");
        h.append(this.userProductId);
        h.append(", bundleProduct=");
        h.append(this.bundleProduct);
        h.append(", status=");
        h.append(this.status);
        h.append(", renewDate=");
        h.append(this.renewDate);
        h.append(", bundleItems=");
        return c_2.d(h, this.bundleItems, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UserBundleProduct) {
            UserBundleProduct userBundleProduct = (UserBundleProduct) obj;
            // status is compared by reference, while the other fields go through
            // Intrinsics.areEqual, which accepts nulls.
            if (this.userProductId != userBundleProduct.userProductId || !Intrinsics.areEqual(this.bundleProduct, userBundleProduct.bundleProduct) || this.status != userBundleProduct.status || !Intrinsics.areEqual(this.renewDate, userBundleProduct.renewDate) || !Intrinsics.areEqual(this.bundleItems, userBundleProduct.bundleItems)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in order with multiplier 31 and needs a non-null bundleProduct and status;
     * e.g. id 1, product hash 2, status hash 3, no date and an empty list (hash 1) give
     * ((1*31+2)*31+3)*31 = 31806, then 31806*31+1 = 985987.
     */
    public final int hashCode() {
        int hashCode = (this.status.hashCode() + ((this.bundleProduct.hashCode() + (Integer.hashCode(this.userProductId) * 31)) * 31)) * 31;
        Date date = this.renewDate;
        return this.bundleItems.hashCode() + ((hashCode + (date == null ? 0 : date.hashCode())) * 31);
    }
}
