package checkout

/**
 * Hosts a checkout and resolves, when asked, the object the checkout works with.
 */
fun interface CheckoutHost {
    fun resolve(): Any?
}
