/*
 * Exposes the RestrictionViewHolder constructor as a function value for the restrictions list.
 */
package app.driver.ui

object RestrictionViewHolderFactory {

    val FACTORY = ::RestrictionViewHolder
}
