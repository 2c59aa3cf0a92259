package regeneration

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

/**
 * Holds the completer of a pending regeneration. DispatchRunnable kind 22 completes it once and
 * clears it, so a later run finds nothing to complete.
 */
class LifecycleRegenerator {
    var completer: Completer<Any?>? = null
}
