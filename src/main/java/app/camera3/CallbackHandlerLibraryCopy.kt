/*
 * Library code that R8 had merged into app.camera3.CallbackHandler, kept here as it was written:
 * CameraX camera2 internals. b() is ZslControlImpl's image-available listener (it reads the latest
 * image into the zero-shutter-lag ring buffer); l() is the CallbackToFutureAdapter resolver of
 * Camera2CapturePipeline and its neighbours (invokePostCaptureFuture, submitStillCapture,
 * waitFor3AResult, CameraAvailability's FetchData, triggerAePrecapture); the (pipeline,
 * stillCaptureSubmitter) constructor and apply() are the capture pipeline's async function that
 * waits for the 3A result with a timeout. CameraX on the class path runs its own copy; the app
 * creates only types 10 to 14 (FormPresenter, PaymentController, PaymentStepFunction) and never
 * uses this as an image listener, resolver or async function, so nothing in the app reaches this
 * code. It stays out of the build for good and need not compile.
 */
package app.camera3

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** A plain holder for the moved members, with their original text. */
class CallbackHandlerLibraryCopy(val delegate: Any?, val type: Int) :
    o4.i_2,
    o0.a_2,
    l0.e1_2 {

    /**
     * A null result is skipped; an IllegalStateException is logged and dropped instead of
     * propagating.
     */
    override fun b(imageReader: l0.f1_2) {
        val zslControl = delegate as y.b2_2
        try {
            val image = imageReader.q()
            if (image != null) {
                zslControl.c.e(image)
            }
        } catch (e: IllegalStateException) {
            vd.b_2.c(
                "ZslControlImpl",
                "Failed to acquire latest image IllegalStateException = ${e.message}"
            )
        }
    }

    /**
     * Each branch hands the completer on and returns a label string naming the pending operation.
     */
    override fun l(completer: o4.h_2): Any {
        when (type) {
            0 -> {
                (delegate as y.e0_2).b.i.c()
                // This branch completes at once, with null.
                completer.b(null)
                return "invokePostCaptureFuture"
            }
            1 -> {
                (delegate as l0.p0_2).b(y.g0_2(completer, 0))
                return "submitStillCapture"
            }
            3 -> {
                (delegate as y.j0_2).a = completer
                return "waitFor3AResult"
            }
            4 -> {
                val availability = delegate as f0.c1_2
                (availability.i as Executor).execute(rn.a_2(27, availability, completer))
                return "FetchData for CameraAvailability"
            }
            else -> {
                val pipeline = delegate as y.g1_2
                pipeline.b.execute(rn.a_2(28, pipeline, completer))
                return "triggerAePrecapture"
            }
        }
    }

    /**
     * Builds a type-1 instance, which takes the submitStillCapture branch of l.
     */
    constructor(pipeline: y.h0_2, stillCaptureSubmitter: l0.p0_2) : this(stillCaptureSubmitter, 1)

    /**
     * Only a Boolean true starts the wait; any other value, including null, returns o0.l.c at
     * once.
     */
    override fun apply(o: Any?): ef.o_2 {
        val pipeline = delegate as y.h0_2
        if (o == true) {
            val timeoutNanos = pipeline.g
            val scheduler = pipeline.c
            val cameraControl = pipeline.d
            val check = x2.a_2(20)
            // The stored value is in nanoseconds; e.g. 1,000,000,000 becomes 1000 ms.
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val listener = y.j0_2(check)
            cameraControl.l(listener)
            val removeListener = rn.a_2(26, cameraControl, listener)
            val executor = cameraControl.c
            val future = listener.b
            future.b.a(removeListener, executor)
            return kc.z9_2.a(bi.f_2(future, scheduler, timeoutMillis, 2))
        }
        return o0.l.c
    }
}
