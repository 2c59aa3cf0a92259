/*
 * LIBRARY COPY, OUT OF THE BUILD FOR GOOD. This file holds library code that R8 had merged into
 * TaggedWrapper (app/logging/TaggedWrapper.kt) in the original app, cut out of that file unchanged
 * in its text; each group stands in a plain holder with TaggedWrapper's tag/primary/secondary:
 * - the IBinder constructor (tag 13): Firebase Cloud Messaging / IID's MessengerIpcClient wrapper
 *   of a Messenger or a "com.google.android.gms.iid.IMessengerCompat" binder;
 * - the AppMeasurementDynamiteService constructor (tag 4) with onEvent: Play services
 *   measurement's event-interceptor bridge, which reads the service's package-private field zza
 *   (its measurement runtime) and has no public way to do so;
 * - the CameraCaptureSession constructor (tag 25) with captureBurst, setRepeatingBurst and
 *   setRepeatingRequest: CameraX camera2-compat's CameraCaptureSessionCompat (capture callbacks
 *   wrapped for an executor, run on the session's handler);
 * - the (siteKey, isReady) constructor (tag 1) with getKey, getEventName, getParams and getData:
 *   Stripe's passive-captcha analytics event "elements.captcha.passive.attach";
 * - onSubscribe, onComplete, onError and onSuccess: RxJava's inner observer that forwards to a
 *   downstream Single (tag 2) or Maybe observer.
 * The libraries on the class path run their own copies of this code; nothing in the app creates
 * these tags or calls these members. It stays out of the build and does not compile.
 */
package app.logging

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import app.offer.RxMaybeObserver
import app.offer.RxSingleObserver
import callbacks.ExecutorCaptureCallback
import captcha.CaptchaEvent
import com.google.android.gms.internal.measurement.s0
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import disposal.DisposableSlots
import disposables.RxDisposable
import executors.CameraExecutor
import ipc.CompatMessenger
import maybes.MaybeForwarder
import measurement.MeasurementEventListener
import measurement.MeasurementRuntime
import session.HandlerHolder
import singles.SingleForwarder

// Firebase Messaging / IID MessengerIpcClient messenger wrapper (tag 13).
open class TaggedWrapperMessengerCopy(
    val tag: Int,
    var primary: Any?,
    var secondary: Any?,
) {

    @Throws(RemoteException::class)
    constructor(binder: IBinder) : this(13, null, null) {
        // Exactly one of primary or secondary ends up non-null. That tells a plain Messenger apart
        // from the compat wrapper.
        val interfaceDescriptor = binder.interfaceDescriptor
        if (interfaceDescriptor == "android.os.IMessenger") {
            primary = Messenger(binder)
            secondary = null
        } else {
            // Any other descriptor is logged and rejected with RemoteException, so no instance
            // exists for an unknown binder.
            if (interfaceDescriptor != "com.google.android.gms.iid.IMessengerCompat") {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
                throw RemoteException()
            }
            secondary = CompatMessenger(binder)
            primary = null
        }
    }
}

// Play services measurement event-interceptor bridge (tag 4).
open class TaggedWrapperMeasurementCopy(
    val tag: Int,
    var primary: Any?,
    var secondary: Any?,
) : MeasurementEventListener {

    constructor(service: AppMeasurementDynamiteService, interceptor: s0) : this(4, interceptor, service)

    override fun onEvent(timestamp: Long, params: Bundle, origin: String, name: String) {
        // Only RemoteException is caught; other exceptions reach the caller.
        try {
            (primary as s0).a(timestamp, params, origin, name)
        } catch (e: RemoteException) {
            // When the service has no runtime, the exception is dropped without logging.
            val runtime = (secondary as AppMeasurementDynamiteService).a
            if (runtime != null) {
                val logger = runtime.logger
                MeasurementRuntime.checkInitialized(logger)
                logger.warn.log(e, "Event interceptor threw exception")
            }
        }
    }
}

// CameraX camera2-compat CameraCaptureSessionCompat (tag 25).
open class TaggedWrapperCaptureSessionCopy(
    val tag: Int,
    var primary: Any?,
    var secondary: Any?,
) {

    constructor(session: CameraCaptureSession, handlerHolder: HandlerHolder) : this(25, session, handlerHolder)

    @Throws(CameraAccessException::class)
    fun captureBurst(
        requests: List<CaptureRequest>,
        executor: CameraExecutor,
        callback: CameraCaptureSession.CaptureCallback,
    ): Int {
        // The callback is wrapped so it is delivered through the given executor. The capture
        // itself still runs on the holder's handler.
        val wrappedCallback = ExecutorCaptureCallback(executor, callback)
        val handlerHolder = secondary as HandlerHolder
        return (primary as CameraCaptureSession).captureBurst(requests, wrappedCallback, handlerHolder.handler)
    }

    @Throws(CameraAccessException::class)
    fun setRepeatingBurst(
        requests: List<CaptureRequest>,
        executor: CameraExecutor,
        callback: CameraCaptureSession.CaptureCallback,
    ): Int {
        val wrappedCallback = ExecutorCaptureCallback(executor, callback)
        val handlerHolder = secondary as HandlerHolder
        return (primary as CameraCaptureSession).setRepeatingBurst(requests, wrappedCallback, handlerHolder.handler)
    }

    fun setRepeatingRequest(
        request: CaptureRequest,
        executor: CameraExecutor,
        callback: CameraCaptureSession.CaptureCallback,
    ): Int {
        val wrappedCallback = ExecutorCaptureCallback(executor, callback)
        val handlerHolder = secondary as HandlerHolder
        return (primary as CameraCaptureSession).setRepeatingRequest(request, wrappedCallback, handlerHolder.handler)
    }
}

// Stripe passive-captcha analytics event (tag 1).
open class TaggedWrapperCaptchaEventCopy(
    val tag: Int,
    var primary: Any?,
    var secondary: Any?,
) : CaptchaEvent {

    /**
     * getKey returns siteKey and getData returns the single-entry map with "is_ready".
     */
    constructor(siteKey: String, isReady: Boolean) : this(1, siteKey, mapOf("is_ready" to isReady))

    override fun getKey(): String {
        return primary as String
    }

    override fun getEventName(): String {
        return "elements.captcha.passive.attach"
    }

    override fun getParams(): LinkedHashMap<String, Any?> {
        return android.support.v4.media.session.b_2.b(this)
    }

    override fun getData(): Map<*, *> {
        return secondary as Map<*, *>
    }
}

// RxJava inner observer forwarding to a downstream Single (tag 2) or Maybe observer.
open class TaggedWrapperRxObserverCopy(
    val tag: Int,
    var primary: Any?,
    var secondary: Any?,
) : RxSingleObserver, RxMaybeObserver {

    override fun onSubscribe(disposable: RxDisposable) {
        // Tag 2 is the Single path and every other tag is the Maybe path. onError and onSuccess
        // split the same way.
        when (tag) {
            2 -> DisposableSlots.setOnce(primary as SingleForwarder, disposable)
            else -> DisposableSlots.setOnce(primary as MaybeForwarder, disposable)
        }
    }

    override fun onComplete() {
        (secondary as RxMaybeObserver).onComplete()
    }

    override fun onError(e: Throwable) {
        when (tag) {
            2 -> (secondary as RxSingleObserver).onError(e)
            else -> (secondary as RxMaybeObserver).onError(e)
        }
    }

    override fun onSuccess(value: Any?) {
        when (tag) {
            2 -> (secondary as RxSingleObserver).onSuccess(value)
            else -> (secondary as RxMaybeObserver).onSuccess(value)
        }
    }
}
