package gh

import bd.PaymentProduct

/** What the payment screen shows: the featured products. */
class PaymentState(val products: List<PaymentProduct>)
