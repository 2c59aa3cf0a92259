package app.common

import app.bubble.OrderUrlHandler

/**
 * Work held back until its owner is ready and then run once. Kind 16 opens url through an
 * OrderUrlHandler once the offer it belongs to may be opened.
 */
class DeferredTask(
    @JvmField val target: Any,
    @JvmField val argument: Any?,
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        (target as OrderUrlHandler).openUrl(argument as String)
    }
}
