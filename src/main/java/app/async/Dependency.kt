/*
 * Pairs a CoroutineContextHolder with a subscriber that is null until set.
 */
package app.async

import app.sessions.Subscriber
import app.sync.CoroutineContextHolder

data class Dependency(
    val mutex: CoroutineContextHolder,
    var subscriber: Subscriber? = null
)
