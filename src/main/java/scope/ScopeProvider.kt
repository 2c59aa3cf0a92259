package scope

import app.state3.SharedState
import coroutines.CoroutineScope

/**
 * Kind 3: the coroutine scope of a nested scroll dispatcher (SharedState kind 7), the one its
 * quaternary slot holds once the dispatcher is attached; null before that.
 */
class ScopeProvider(val owner: SharedState, val kind: Int) : () -> CoroutineScope? {
    override fun invoke(): CoroutineScope? {
        check(kind == 3) { "Unknown scope kind $kind" }
        return owner.quaternary as CoroutineScope?
    }
}
