package bd

import com.evsanor.pressreader.android.iap.IapProduct

/** A store product offered on the payment screen; trialDays > 0 marks a free trial. */
class PaymentProduct(val product: IapProduct, val trialDays: Int) {
  val title: String get() = product.title
  val price: String get() = product.price

  fun isTrial() = trialDays > 0

  /** The template with the trial's days (%1$d) and the price after it (%2$s). */
  fun formatTrial(template: String) = String.format(template, trialDays, price)
}
