package inapp

/** In-app purchases come from the store's billing. */
typealias InAppDataSource = billing.BillingManager
