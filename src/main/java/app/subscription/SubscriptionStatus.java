/*
 * Enumerates subscription states; it has no fields or behaviour beyond the names.
 */
package app.subscription;

public enum SubscriptionStatus {Unknown, Active, Canceled, PaymentDeclined, Finished, StoppedByAutoRenew}
