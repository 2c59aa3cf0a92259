/*
 * Exposes the PriorityMessageViewHolder constructor as a reusable function value.
 */
package app.driver.ui

object PriorityMessageViewHolderFactory {
    val FACTORY = ::PriorityMessageViewHolder
}
