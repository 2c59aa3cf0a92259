package app.dispatch6

import android.os.Bundle

/**
 * Receives the analytics events that the crash reporter itself logged ("clx" origin) and keeps the
 * latest of them, with their parameters, as breadcrumbs for the next crash report.
 */
class n_2 : uf.b_2 {
    @JvmField
    val breadcrumbs = ArrayDeque<Pair<String, Bundle>>()

    @Synchronized
    override fun o(params: Bundle, name: String) {
        if (breadcrumbs.size == 64) {
            breadcrumbs.removeFirst()
        }
        breadcrumbs.addLast(name to params)
    }
}
