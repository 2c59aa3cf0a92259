package activity

import app.activity.UpdateController
import app.offer.RxObservable

/**
 * Follows which activity is in front, for the in-app update flow that must run on it. The stream
 * of foreground activities is set once, right after construction.
 */
class ForegroundActivityMonitor : UpdateController {
    lateinit var foregroundActivityObservable: RxObservable
}
