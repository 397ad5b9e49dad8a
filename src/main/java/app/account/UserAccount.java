/*
 * Mutable account record filled field by field, with derived checks built on top. An account has
 * an active plan when its status is 1, it has an active item or a pending purchase, and it is not
 * expired. Expiry is judged from active item times when there are any; otherwise it is judged from
 * expiry date and credits, and only while a purchase is pending. The country comes from a saved
 * preference, falling back to the default country.
 */
package app.account;

import app.di4.AppContainer;
import app.subscription.SubscriptionItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class UserAccount {
    /** The account's user name, as the account status names it. */
    public String accountName;
    public boolean autoRenew;
    public String billingInfo;
    public String countryCode;
    public Date expiryDate;
    public String profileId;
    public boolean hasPendingPurchase;
    public int credits;
    public String defaultCountry;
    public String userEmail;
    public boolean trialOnly;
    public int status;
    public String planId;
    public String planName;
    public boolean isFreeTrial;
    public boolean isPaid;
    public List<SubscriptionItem> items = new ArrayList<>();

    /**
     * Truncates to whole days but rounds a positive partial day up to 1. 30 hours left gives 1, 5
     * hours gives 1, 5 hours past gives 0, 30 hours past gives -1, and null gives 0. Reads the
     * argument, not the field.
     */
    public final long daysUntil(Date expiryDate) {
        if (expiryDate == null) {
            return 0L;
        }
        long timeLeft = expiryDate.getTime() - new Date().getTime();
        long daysLeft = TimeUnit.MILLISECONDS.toDays(timeLeft);
        if (daysLeft == 0 && timeLeft > 0) {
            daysLeft = 1;
        }
        return daysLeft;
    }
    public final String getCountry() {
        // Only a missing preference falls back to the default country; a stored empty value is
        // returned as is.
        String string = AppContainer.getInstance().getAppSettings().preferences.getString("subscription_country", null);
        return (string == null) ? this.defaultCountry : string;
    }

    /**
     * Builds a new list on each call, so changing the result does not touch items.
     */
    public final List<SubscriptionItem> getActiveItems() {
        // filters original list of items
        List<? extends SubscriptionItem> list = this.items;
        List<SubscriptionItem> collection = new ArrayList<SubscriptionItem>();
        for (SubscriptionItem element : list) {
            if (element.active)
                collection.add(element);
        }
        return collection;
    }

    public final boolean hasActivePlan() {
        // Status must be 1, and there must be an active item or a pending purchase, before expiry
        // is checked.
        boolean itemsFilledCorrectly = isStatusOne() && (hasItems() || hasPendingPurchase);
        return itemsFilledCorrectly && !isExpired();
    }

    public final boolean isExpired() {
        Date expiryDate = this.expiryDate;
        Boolean z = hasItems();
        if (z) {
            // with items the account is only valid while the status is 1 and an active item has not run out
            boolean hasRunningItem = false;
            if (isStatusOne()) {
                List<SubscriptionItem> activeItems = getActiveItems();
                for (SubscriptionItem item : activeItems) {
                    // Timestamps are compared with the current epoch milliseconds, and one future
                    // item is enough: an item an hour ahead leaves the account unexpired.
                    if (item.timestamp > System.currentTimeMillis()) {
                        hasRunningItem = true;
                        break;
                    }
                }
            }
            if (!hasRunningItem) {
                return true;
            }
        } else if (hasPendingPurchase) {
            // With no active items and a pending purchase, an expiry date now or in the past, or
            // zero credits, expires the account; a null date is judged by credits alone. With
            // neither items nor a pending purchase, the account never counts as expired.
            if ((expiryDate != null && expiryDate.getTime() <= System.currentTimeMillis()) || credits == 0) {
                return true;
            }
        }
      
    	return false;
    }


    public final boolean hasItems() {
        List<SubscriptionItem> activeItems = this.getActiveItems();
        return !activeItems.isEmpty();
    }

    public final boolean isStatusOne() {
        return status == 1;
    }

    /** The account is activated (status 1). */
    public final boolean isVerified() {
        return isStatusOne();
    }

    public final boolean hasSubscription() {
        return hasActivePlan();
    }
}
