package app.payment3

import androidx.lifecycle.withResumed
import app.host.LifecycleHost
import kotlinx.coroutines.CompletableDeferred

// Suspends until the host's lifecycle has reached RESUMED.
suspend fun LifecycleHost.awaitResumed() {
    val resumed = CompletableDeferred<Unit>()
    // withResumed already suspends until RESUMED, so the await below completes at once.
    registry.withResumed {
        resumed.complete(Unit)
    }
    resumed.await()
}
