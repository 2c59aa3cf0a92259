/*
 * Tracks camera capture requests when the monitor is enabled. Each wrapped callback gets a
 * RequestListener whose future is recorded in a shared list. That list feeds a single future over
 * all recorded requests and a bulk cancel. When disabled, callbacks pass through unchanged and
 * nothing is recorded.
 */
package app.camera

import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import androidx.fragment.app.e_2
import app.camera3.CombinedCaptureCallback
import app.concurrent.FutureResult
import app.dispatch7.TaggedDispatcher
import app.dispatch8.FutureOps
import app.dispatch8.ReadyFutures
import app.dispatch8.ServiceClient
import app.functions.SelectorFunction
import app.futures.RequestFuture
import app.payment3.ExecutorProvider
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects

class RequestMonitor {
    val requests: MutableList<Any?>
    val monitorEnabled: Boolean

    constructor(enabled: Boolean) {
        // Synchronized because wrapCallback adds to this list while getAllRequestFutures and
        // cancelAll copy it.
        this.requests = Collections.synchronizedList(ArrayList())
        this.monitorEnabled = enabled
    }

    /**
     * The caller's list is used as given and not wrapped, so its thread safety is the caller's.
     */
    constructor(requests: MutableList<Any?>, enabled: Boolean) {
        this.requests = requests
        this.monitorEnabled = enabled
    }

    fun wrapCallback(callback: CameraCaptureSession.CaptureCallback?): CameraCaptureSession.CaptureCallback? {
        if (!monitorEnabled) {
            // Returns the caller's callback unchanged, even when it is null.
            return callback
        }

        val listener = RequestListener(0)
        val completer = listener.future as RequestFuture
        requests.add(completer)
        Log.d("RequestMonitor", "RequestListener $listener monitoring $this")

        // Built from this monitor, the listener and its completer with selector 3, and run on the
        // default executor once the completer's delegate future finishes.
        val cleanupTask = e_2(this, listener, completer, 3)
        val executor = ExecutorProvider.defaultExecutor()
        completer.delegate.addListener(cleanupTask, executor)

        // Capture events reach both the listener and the original callback, which may be null.
        return CombinedCaptureCallback(Arrays.asList(listener, callback))
    }

    fun getAllRequestFutures(): FutureResult<*> {
        if (requests.isEmpty()) {
            return ReadyFutures.EMPTY
        }

        // Later adds do not change the set of futures being combined.
        val requestsCopy = ArrayList<Any?>(requests)
        val combinedFuture = ServiceClient(ArrayList(requestsCopy), false, ExecutorProvider.defaultExecutor())
        val discardQueueEntry = SelectorFunction(16)
        val executor = ExecutorProvider.defaultExecutor()

        return FutureOps.wrap(
            FutureOps.transform(
                combinedFuture,
                TaggedDispatcher(discardQueueEntry, 18),
                executor
            )
        )
    }

    fun cancelAll() {
        // Iterates a snapshot, so the shared list is not walked while it may still change; each
        // element must be a FutureResult.
        val localQueue = LinkedList<Any?>(requests)
        while (localQueue.isNotEmpty()) {
            val future = localQueue.poll() as FutureResult<*>
            Objects.requireNonNull<FutureResult<*>>(future)
            future.cancel(true)
        }
    }
}
