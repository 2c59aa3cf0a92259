/*
 * Returns the PaymentItemHolder constructor as a function from item view to holder.
 */
package app.driver.ui

fun makePaymentItemHolderFactory() =
    (::PaymentItemHolder)
