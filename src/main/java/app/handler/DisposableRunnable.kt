/*
 * A Runnable that can be cancelled in two ways: mode 0 removes itself from the Handler it was
 * posted to, and mode 1 marks itself disposed and disposes the worker it runs on.
 */
package app.handler

import android.os.Handler
import app.payment3.Rx
import m60.r_2
import n60.c_2

class DisposableRunnable : Runnable, c_2 {
    val target: Any
    val delegate: Runnable
    val mode: Int // 0 = Handler-based, 1 = runs on a scheduler worker
    /**
     * Volatile so that a dispose on one thread is seen by run on another.
     */
    @Volatile
    var disposed: Boolean = false

    // Constructor for Handler + Runnable
    constructor(handler: Handler, runnable: Runnable) {
        this.mode = 0
        this.target = handler
        this.delegate = runnable
    }

    // Constructor for Runnable + worker disposed together with this task
    constructor(runnable: Runnable, worker: r_2) {
        this.mode = 1
        this.delegate = runnable
        this.target = worker
    }

    override fun a() {
        if (mode == 0) {
            (target as Handler).removeCallbacks(this)
            disposed = true
        } else {
            disposed = true
            (target as r_2).a()
        }
    }

    override fun c(): Boolean = disposed

    /**
     * Mode 0 does not check disposed and relies on removal from the Handler queue.
     */
    override fun run() {
        when (mode) {
            0 -> delegate.run()
            else -> {
                if (!disposed) {
                    try {
                        delegate.run()
                    } catch (t: Throwable) {
                        // A throwing task disposes itself, and with it its worker, before the
                        // error propagates.
                        a()
                        Rx.throwIfFatal(t)
                        throw t
                    }
                }
            }
        }
    }
}
