/*
 * Acts as one object that can serve as many different callbacks, listeners and helpers, picked by
 * an integer type fixed at construction. Each constructor sets type and stores in delegate the
 * state that kind needs: a payment repository, a lock-guarded regex cache, a memory cache, header
 * pairs, a gesture detector, colors, a list of longs, a depth-ordered node set or a main-thread
 * handler. Each method casts delegate to the one class it expects, so calling a method on an
 * instance built for another kind fails with a cast exception. Only the two accept methods and
 * toString branch on type; the other methods ignore it.
 */
package app.dispatch7

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.GestureDetector

import boxes.PairBox

import cache.LruMap

import cancelflow.DriverWebBridge

import cancellation.CancellationListener

import checks.Checks

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.o_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.cg_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.kb_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.lb_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.oa_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.pa_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.qa_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.ra_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.sa_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.ta_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.wf_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.z_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import concurrency.PendingResult

import data.DataSource

import driver.DriverAction

import app.api.DriverState

import driverstatus.DriverStatusPresenter
import app.payment4.DriverStatusStore

import errors.Errors

import executors.BackgroundExecutor

import facelog.FaceLogTask

import faceoptions.FaceOptionsBuilder

import feature.FeatureService

import fees.FeeInfo

import functional.SyncFunction

import functions.ValueConsumer

import futures.AsyncFunction
import futures.FutureUtils

import gmsbase.BaseClient
import gmsbase.LogRecord
import gmsbase.VersionLookup

import holders.ValueHolder

import http.HeadersBuilder

import imagecache.MemoryCache

import inject.InstanceFactory

import binder.RemoteProxy

import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import json.JsonArrayView
import json.JsonObjectView

import layout.LayoutNode
import layout.NodeComparators
import layout.NodeSet

import locks.SyncBox

import logservice.LogClient
import logservice.LogService

import longs.LongList

import mapping.ItemMapper

import com.google.android.gms.common.Feature

import network.RequestOptions

import parcels.ParcelHelper as ParcelWriter

import payments.AccountParams
import payments.BillingInfo
import payments.CaptureMode
import payments.CardConfirmParams
import payments.ConfirmParams
import payments.ConfirmationResult
import payments.LinkConfirmParams
import payments.PaymentIntentSecret
import payments.SetupIntentSecret

import recaptcha.RecaptchaCallback
import recaptcha.RecaptchaClient
import recaptcha.RecaptchaParcels
import recaptcha.RecaptchaService

import recaptchamodel.ExecuteRequest

import app.util.ClassNames

import reporting.Reporting

import repository.PaymentRepository

import app.emulator.checks.EmulatorChecker

import selection.LinkedOption
import selection.NewOption
import selection.PaymentOption
import selection.SavedOption

import session.SessionController
import session.SessionTask

import settings.SettingsStore

import text.TextBuffers

import transform.Transformer

import walletclient.WalletCallback
import walletclient.WalletClient
import parcels.ParcelHelper as WalletParcels
import walletclient.WalletService

import walletmodel.PaymentRequestData

/**
 * Multi-purpose callback whose behavior depends on [type]; [delegate] holds the per-type state.
 */
@Suppress("UNCHECKED_CAST")
open class TaggedDispatcher : OnFailureListener, ValueConsumer, OnCompleteListener<Any?>, Transformer, InstanceFactory,
    o_2<Any?, Any?>, AsyncFunction, CancellationListener {

    /**
     * Selects the behavior of the type-switched methods; it is assigned once by whichever
     * constructor ran and never changes.
     */
    @JvmField
    val type: Int

    /**
     * Per-kind state, untyped, so every method must cast it; constructors that get no state leave
     * it null.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Sets only the type and leaves delegate null, so the caller must assign delegate before using
     * any method that reads it.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Lets the caller pass any state together with the type, for kinds whose delegate no other
     * constructor builds, such as a web bridge, latch, feature array or mapper.
     */
    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    /**
     * Builds the default state for a bare type; any type other than 14, 20 or 24 gets a
     * main-looper Handler.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            14 -> {
                // Kind 14 backs getCachedPattern: both methods lock on this box and read its
                // content as the map.
                val box = SyncBox(7)
                box.content = LruMap(134, 0.75f, true)
                delegate = box
            }
            // Kind 20 gets an empty deque.
            20 -> delegate = ArrayDeque<Any?>()
            // Kind 24 backs add, remove and toString, with nodes ordered by the depth comparator.
            24 -> delegate = NodeSet(NodeComparators.depth)
            else -> delegate = Handler(Looper.getMainLooper())
        }
    }

    /**
     * Kind 0 backs createAccount and the two confirm methods, which cast delegate to this
     * repository.
     */
    constructor(stripeRepository: PaymentRepository) {
        this.type = 0
        this.delegate = stripeRepository
    }

    constructor(context: Context) {
        // Kind 15 sizes a memory cache from the device's per-app memory budget.
        this.type = 15
        TextBuffers.shared
        // Takes the ActivityManager through the "activity" service name and casts the result
        // without a null check.
        val systemService = context.getSystemService("activity") as ActivityManager
        // A seventh of the app's memory class, in bytes
        val maxSize = ((if ((context.applicationInfo.flags and 0x100000) != 0) systemService.largeMemoryClass
        else systemService.memoryClass) * 1048576L / 7L).toInt()
        // Example: with a memoryClass of 256 the size is 256 × 1048576 / 7 = 38347922 bytes; when
        // bit 0x100000 of the application flags is set, largeMemoryClass is used instead.
        delegate = MemoryCache(maxSize, 1)
    }

    constructor(builder: HeadersBuilder) {
        // Kind 1 copies the builder's entries into an array at construction, so later changes to
        // the builder do not show up in toString.
        this.type = 1
        val entries = builder.entries
        delegate = entries.toTypedArray()
    }

    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        // Passing a null handler makes GestureDetector use the looper of the calling thread.
        this.type = 6
        delegate = GestureDetector(context, listener, null)
    }

    constructor(vararg colors: Int) {
        // Kind 22 keeps the vararg array itself; colorAt reads it by a 1-based position.
        this.type = 22
        this.delegate = colors
    }

    constructor(values: LongArray?) {
        // Kind 19 builds a LongList from a copy of values, so later writes to the caller's array
        // do not reach the list.
        this.type = 19
        val list: LongList
        if (values != null) {
            val elements = values.copyOf()
            list = LongList(elements.size)
            // The insertion point is the list's current size, so the elements are appended, and
            // the two bounds checks test that this point lies within 0..size.
            val index = list.size
            if (index < 0) {
                Errors.throwIndexOutOfBounds("")
            }
            val size = list.size
            if (index > size) {
                Errors.throwIndexOutOfBounds("")
            }
            if (elements.size != 0) {
                val newSize = size + elements.size
                val content = list.content
                // Grows only when needed, to the larger of the needed size and 1.5 times the
                // current capacity; for example, 4 slots needing 5 grow to max(5, 6) = 6.
                if (content.size < newSize) {
                    list.content = content.copyOf(Math.max(newSize, content.size * 3 / 2))
                }
                val target = list.content
                val currentSize = list.size
                // Shifts existing elements right only when inserting before the end; an append
                // skips the shift.
                if (index != currentSize) {
                    target.copyInto(target, elements.size + index, index, currentSize)
                }
                elements.copyInto(target, index, 0, elements.size)
                list.size += elements.size
            }
        } else {
            // A null array gives an empty list created with 16 as its argument.
            list = LongList(16)
        }
        this.delegate = list
    }

    override fun create(): Any {
        // Needs a delegate ValueHolder whose primary is a DataSource and whose secondary is a
        // SettingsStore, and builds a new FeatureService on every call.
        val holder = delegate as ValueHolder
        return FeatureService(holder.primary as DataSource, holder.secondary as SettingsStore)
    }

    override fun accept(client: Any?, completion: Any?) {
        when (type) {
            // Kind 16 sends the reCAPTCHA execute request as a raw binder call; the completion
            // source is handed to the callback, which settles the task when the service replies.
            16 -> {
                val recaptchaClient: BaseClient = client as RecaptchaClient
                val source = completion as TaskCompletionSource<Any?>
                val request = delegate as ExecuteRequest
                val callback = RecaptchaCallback(0, source)
                val service = recaptchaClient.getService() as RecaptchaService
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService")
                RecaptchaParcels.marker
                parcel.writeStrongBinder(callback)
                // Writes 1 ahead of the request to mark it as present, as a nullable Parcelable
                // argument is written in AIDL.
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                service.send(parcel, 2)
            }
            // Kind 17 requests payment data from the wallet service with the
            // auto-resolvable-result extra set, so the result is delivered through the completion
            // source held by the callback.
            17 -> {
                val walletClient = client as WalletClient
                val source = completion as TaskCompletionSource<Any?>
                val request = delegate as PaymentRequestData
                val bundle = walletClient.buildExtras()
                bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
                val callback = WalletCallback(1, source)
                try {
                    val service = walletClient.getService() as WalletService
                    val parcel = Parcel.obtain()
                    parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
                    WalletParcels.writeTyped(parcel, request)
                    WalletParcels.writeTyped(parcel, bundle)
                    parcel.writeStrongBinder(callback)
                    try {
                        // Call code 19 with flag 1 is one-way, so transact returns without
                        // waiting; the parcel is recycled in the finally block whether or not it
                        // throws.
                        service.binder.transact(19, parcel, null, 1)
                    } finally {
                        parcel.recycle()
                    }
                } catch (e: RemoteException) {
                    Log.e("WalletClientImpl", "RemoteException getting payment data", e)
                    Bundle.EMPTY
                    // On a RemoteException the callback itself receives an internal-error status,
                    // so the task still gets a result instead of hanging.
                    callback.deliverResult(Status.RESULT_INTERNAL_ERROR, null)
                }
            }
            else -> {
                // Every other type sends the delegate LogRecord one-way as call code 1.
                val source = completion as TaskCompletionSource<Any?>
                val service: RemoteProxy = (client as LogClient).getService() as LogService
                val record = delegate as LogRecord
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                ParcelWriter.writeTyped(parcel, record)
                try {
                    service.remote.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                // Completes the task with null as soon as the one-way call is queued; no reply
                // from the log service is awaited, and a thrown transact skips this line.
                source.setResult(null)
            }
        }
    }

    /**
     * Runs the delegate SyncFunction on the calling thread and wraps its result in an
     * already-completed future; an exception from apply is thrown to the caller, not placed in the
     * future.
     */
    override fun apply(input: Any?): PendingResult = FutureUtils.immediate((delegate as SyncFunction).apply(input))

    fun add(node: LayoutNode) {
        if (!node.isAttached()) {
            // Reports an unattached node before touching the set, because the depth ordering
            // applies only to attached nodes.
            Checks.fail("DepthSortedSet.add called on an unattached node")
        }
        (delegate as NodeSet).add(node)
    }

    fun onOpened() {}

    override fun showCancellationReasons(reasons: List<*>) {
        (delegate as DriverWebBridge).send(DriverAction.NOTIFY_CANCELLATION_REASON_CHOICE, reasons)
    }

    fun onClosed() {}

    override fun showCancellationFee(fee: FeeInfo) {
        (delegate as DriverWebBridge).send(DriverAction.NOTIFY_CANCELLATION_FEE, fee)
    }

    /**
     * Builds the account parameters and request options from the arguments and returns the
     * repository's Result as is, so failures come back as a failed Result from the repository.
     */
    suspend fun createAccount(
        apiKey: String,
        accountId: String,
        email: String,
        phone: String,
        country: String,
        fullName: String,
        billingInfo: BillingInfo?,
        amount: Int?,
        currency: String,
        consentAction: String
    ): Result<Any?> {
        val repository = delegate as PaymentRepository
        CaptureMode.Automatic
        val params = AccountParams(email, fullName, phone, country, billingInfo, consentAction, amount, currency)
        val options = RequestOptions(4, apiKey, accountId)
        return repository.createAccount(params, options)
    }

    suspend fun confirmPaymentIntent(
        apiKey: String,
        clientSecret: String,
        accountId: String,
        returnUrl: String?,
        option: PaymentOption
    ): Result<ConfirmationResult> =
        runCatching { PaymentIntentSecret(clientSecret) }.mapCatching { secret ->
            val repository = delegate as PaymentRepository
            val params = createRequest(option, clientSecret, returnUrl)
            val options = RequestOptions(4, apiKey, accountId)
            // getOrThrow rethrows a failed repository Result, and mapCatching catches it again, so
            // the caller receives one failed Result in both cases.
            repository.confirmPaymentIntent(secret.value, params, options).getOrThrow()
        }

    suspend fun confirmSetupIntent(
        apiKey: String,
        clientSecret: String,
        accountId: String,
        returnUrl: String?,
        option: PaymentOption
    ): Result<ConfirmationResult> =
        runCatching { SetupIntentSecret(clientSecret) }.mapCatching { secret ->
            val repository = delegate as PaymentRepository
            val params = createRequest(option, clientSecret, returnUrl)
            val options = RequestOptions(4, apiKey, accountId)
            repository.confirmSetupIntent(secret.value, params, options).getOrThrow()
        }

    fun colorAt(position: Int): Int {
        // Position is 1-based: position 1 returns colors[0], and 0 or a value above the count
        // throws ArrayIndexOutOfBoundsException.
        return (delegate as IntArray)[position - 1]
    }

    override fun showCancellationError() {
        (delegate as DriverWebBridge).notify(DriverAction.NOTIFY_CANCELLATION_ERROR)
    }

    fun getCachedPattern(regex: String): Pattern {
        val lock = delegate as SyncBox
        // Only the map access is locked; compiling happens outside the lock so that other lookups
        // are not blocked.
        val cached = synchronized(lock) {
            (lock.content as LruMap).get(regex)
        }
        val pattern = cached as Pattern?
        if (pattern == null) {
            // If two callers miss on the same regex at once, both compile it and both store a
            // result, and the map keeps the one written last.
            val compiled = Pattern.compile(regex)
            val box = delegate as SyncBox
            synchronized(box) {
                (box.content as LruMap).put(regex, compiled)
            }
            return compiled
        }
        return pattern
    }

    /**
     * The timer state hooks of the verification code screen (kind 28 there, and its CountdownState,
     * ResendAvailableState and CodeCheckState): started when it becomes the screen's state, stopped
     * when replaced, paused while the driver reads a dialog and resumed on input. Kind 28, the state
     * before the first timer is chosen, does nothing in them.
     */
    open fun onStart() {}

    /**
     * Does nothing here; subclasses override it.
     */
    open fun onStop() {}

    open fun onPause() {}

    open fun onResume() {}

    fun onStarted() {}

    override fun showCustomReason() {
        (delegate as DriverWebBridge).notify(DriverAction.NOTIFY_CANCELLATION_REASON_CUSTOM)
    }

    fun onStopped() {}

    /**
     * Counts the latch down once for every completed task, successful or not, so a waiting thread
     * is released in either case.
     */
    override fun onComplete(task: Task<Any?>) {
        (delegate as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        // Needs delegate to be an array of Feature; the list of features is written into the
        // warning with the failure attached.
        val features = Arrays.toString(delegate as Array<Feature>)
        Locale.US
        Log.w("TfLiteGMS", "Module installation for features $features failed", e)
    }

    fun remove(node: LayoutNode): Boolean {
        if (!node.isAttached()) {
            Checks.fail("DepthSortedSet.remove called on an unattached node")
        }
        // Returns the set's own answer, so false means the node was not in the set.
        return (delegate as NodeSet).remove(node)
    }

    open fun updateListening(enabled: Boolean) {
        // Only true posts a task; false does nothing, so stopping must be handled elsewhere.
        if (enabled) {
            val controller = delegate as SessionController
            // The posted task receives both the controller and this object.
            controller.post(SessionTask(controller, this))
        }
    }

    override fun showManyCancellations() {
        (delegate as DriverWebBridge).notify(DriverAction.NOTIFY_MANY_CANCELLATIONS)
    }

    fun logDetectionEvent(options: cg_2, event: lb_2, details: kb_2) {
        val builder = FaceOptionsBuilder()
        // Each options field equal to 2 selects the full mode, and any other value selects the
        // minimal one; the two remaining fields are copied as they are.
        if (options.c == 2) {
            builder.classificationMode = pa_2.ALL_CLASSIFICATIONS
        } else {
            builder.classificationMode = pa_2.NO_CLASSIFICATIONS
        }
        if (options.b == 2) {
            builder.landmarkMode = ra_2.ALL_LANDMARKS
        } else {
            builder.landmarkMode = ra_2.NO_LANDMARKS
        }
        if (options.d == 2) {
            builder.contourMode = qa_2.ALL_CONTOURS
        } else {
            builder.contourMode = qa_2.NO_CONTOURS
        }
        if (options.a == 2) {
            builder.performanceMode = sa_2.ACCURATE
        } else {
            builder.performanceMode = sa_2.FAST
        }
        builder.tracking = options.f
        builder.faceSize = options.e
        val faceOptions = ta_2(builder)
        // Becomes 1 only for the create event and 0 for every other event.
        val isCreate = if (event == lb_2.OPTIONAL_MODULE_FACE_DETECTION_CREATE) 1 else 0
        val logger = delegate as wf_2
        val versionTask = logger.e
        val lastLogTimes = logger.i
        val now = SystemClock.elapsedRealtime()
        // Log each event at most once every 30 seconds
        if (lastLogTimes.get(event) == null || now - (lastLogTimes.get(event) as Long) > TimeUnit.SECONDS.toMillis(30L)) {
            // Stores the time before building the record, so the 30-second window starts even if
            // anything later throws; an exact 30000 ms gap does not pass the strict > check.
            // Example: logged at 10000 ms, skipped at 40000 ms, logged again at 40001 ms.
            lastLogTimes.put(event, now)
            val record = z_2()
            val payload = PairBox(5, false)
            payload.left = faceOptions
            payload.right = details
            record.c = oa_2(payload)
            val logEvent = ValueHolder(record, isCreate)
            val version: String
            // Uses the version task's result once it has succeeded; otherwise it looks the version
            // up at once, so logging never waits on the task.
            if (versionTask.isSuccessful) {
                version = versionTask.result as String
            } else {
                version = VersionLookup.shared.lookup(logger.g)
            }
            val task = FaceLogTask(logger, logEvent, event, version)
            // The record is sent from the background executor, so the caller does not block on
            // logging.
            BackgroundExecutor.INSTANCE.execute(task)
        }
    }

    override fun toString(): String {
        when (type) {
            1 -> {
                // Treats the array as alternating name and value entries: ["A", "1", "B", "2"]
                // gives "A: 1\nB: 2\n", and an odd last entry is left out because count is size /
                // 2.
                val builder = StringBuilder()
                val headers = delegate as Array<String>
                val count = headers.size / 2
                for (i in 0 until count) {
                    var index = i * 2
                    var value: String? = null
                    builder.append(if (index >= 0 && index < headers.size) headers[index] else null)
                    builder.append(": ")
                    index++
                    if (index >= 0 && index < headers.size) {
                        value = headers[index]
                    }
                    builder.append(value)
                    builder.append("\n")
                }
                return builder.toString()
            }
            // Kind 24 prints the node set; every other kind except 1 falls back to
            // Object.toString.
            24 -> return (delegate as NodeSet).toString()
            else -> return super.toString()
        }
    }

    override fun closeCancellation() {
        val bridge = delegate as DriverWebBridge
        // Resets the cancellation state before closing the bridge, so the state is already cleared
        // when the bridge shuts.
        bridge.cancelState.reset()
        bridge.close()
    }

    override fun transform(input: Any?): Any {
        // A null input yields an empty list; otherwise the items keep their order.
        val array = input as JsonArrayView?
        val items = ArrayList<Any?>()
        if (array != null) {
            var i = 0
            try {
                while (i < array.values.size) {
                    items.add(array.get(i))
                    i++
                }
            } catch (e: Throwable) {
                // Any failure while reading an item is rethrown as IllegalArgumentException with
                // the original as its cause.
                throw IllegalArgumentException(e)
            }
        }
        val mapped = ArrayList<Any?>()
        // Each item must be a JsonObjectView for the delegate ItemMapper, and the mapped values
        // keep the input order.
        for (item in items as ArrayList<JsonObjectView>) {
            mapped.add((delegate as ItemMapper).map(item))
        }
        return mapped
    }

    override fun setWorking(working: Boolean) {
        (delegate as DriverWebBridge).send(DriverAction.SET_WORKING, working)
    }

    override fun accept(value: Any?) {
        when (type) {
            4 -> {
                // Kind 4 ignores value and emits a DRIVER_STATUS event with null data, and only
                // when the presenter has a sink.
                val sink = (delegate as DriverStatusPresenter).eventSink
                sink?.emit("DRIVER_STATUS", null)
            }
            5 -> {
                // Kind 5 expects a Pair of a save flag and a state, and writes "true" or "false"
                // according to whether the state is in the online set; a false flag writes
                // nothing.
                val (shouldSave, state) = value as Pair<Boolean, DriverState>
                if (shouldSave) {
                    val store = delegate as DriverStatusStore
                    val online = DriverStatusStore.onlineStates.contains(state)
                    store.storage.putString("DRIVER_LAST_STATUS_IS_ONLINE_KEY", online.toString())
                }
            }
            else -> {
                // Every other type treats value as the error thrown by the emulator check held in
                // delegate and reports it with that checker's simple class name.
                val error = value as Throwable
                val reporter = Reporting.reporter
                val checkName = ClassNames.simpleName(delegate as EmulatorChecker)
                val message = "Error on checking emulator on: $checkName, error: $error"
                reporter.report(RuntimeException(message))
            }
        }
    }

    companion object {
        @JvmStatic
        fun createRequest(option: PaymentOption, clientSecret: String, returnUrl: String?): ConfirmParams {
            // Saved options carry no billing details; new and linked options pass the form's
            // billing info when a form is present and null otherwise, and any other option type
            // throws.
            return when (option) {
                is SavedOption -> CardConfirmParams(clientSecret, option.paymentMethod, option.options, returnUrl, null)
                is NewOption -> CardConfirmParams(
                    clientSecret, option.paymentMethod, option.options, returnUrl, option.form?.billingInfo
                )
                is LinkedOption -> LinkConfirmParams(clientSecret, option.paymentMethod, returnUrl, option.form?.billingInfo)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
