/*
 * Runs many unrelated suspend bodies from one class, with the integer kind choosing which body
 * runs; each branch casts held and secondary to the types it needs. create builds a fresh instance
 * for every call. For the receiver kinds, the call's argument becomes held; every other kind
 * reuses the stored pair. invoke is create followed by invokeSuspend. The branches collect flows,
 * run lifecycle-bound blocks, refresh and persist cached data, parse settings, crop and decode
 * images, guard preference edits, route results to a view model and receive from channels.
 */
package app.actions

import app.actions.a_2
import app.actions.c_2
import app.actions.f_2
import app.actions.g_2
import a40.x0_2
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.k0_2
import androidx.lifecycle.r0_2
import androidx.lifecycle.v_2
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_face_bundled.ee_2
import e2.a2_2
import f0.c1_2
import fi.d1_2
import fi.f1_2
import fi.j0_2
import fi.s0
import fi.u0_2
import i20.c0_2
import app.payment3.e9_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.flow.a0_2
import app.flow.b0_2
import org.json.JSONException
import org.json.JSONObject

/**
 * Several suspend blocks sharing one class: [kind] picks the block,
 * [held] and [secondary] are the values it works on.
 */
class ResumableTask(
    private var held: Any?,
    private val secondary: Any?,
    private val kind: Int,
) {
    /**
     * Leaves held null, so it suits the receiver kinds, where create fills held with the call's
     * argument.
     */
    constructor(secondary: Any?, kind: Int) : this(null, secondary, kind)

    /** Block that hands [value] to the live data behind [scope]. */
    constructor(scope: k0_2, value: Any?) : this(value, scope, 6)

    /**
     * Kinds in the first list read held as a per-call input such as a scope, a JSON object or a
     * collector, so the receiver replaces it. Other kinds copy both stored values. A new instance
     * is returned each time, so one call's held never leaks into another.
     */
    fun create(receiver: Any?): ResumableTask = when (kind) {
        0, 3, 7, 11, 12, 17, 18, 19, 20, 21, 22, 27, 28 ->
            ResumableTask(secondary, kind).also { it.held = receiver }
        else -> ResumableTask(held, secondary, kind)
    }

    /**
     * Each call builds its own instance first, so repeated invocations with different receivers
     * don't overwrite each other's state.
     */
    suspend fun invoke(receiver: Any?): Any? = create(receiver).invokeSuspend()

    /**
     * Any kind not matched by a numbered branch, including negative or larger values, falls to the
     * last branch, which calls f on held with UserInput and the stored block.
     */
    suspend fun invokeSuspend(): Any? {
        return when (kind) {
            0 -> {
                val scope = held as CoroutineScope
                // Collection passes the scope into the collector, so work started per item runs in
                // the caller's scope.
                val owner = secondary as c_2
                // Collecting a shared flow never returns.
                owner.y0.a.collect(f_2(1, owner, scope))
            }
            1 -> {
                // The double cast unwraps an animatable from held's d field and drives it toward
                // 0.0f using the spec in secondary.
                val animatable = (held as g8.g_2).d as k1.d_2
                animatable.c(0.0f, secondary as k1.j_2)
                Unit
            }
            2 -> {
                val model = held as a40.k_2
                val current = model.a
                // The copy keeps six fields of the current value and drops the rest. The change
                // type then chooses which fields are set again, and an unknown subtype throws.
                val reset = b40.b_2(current.a, current.b, current.c, current.d, current.e, current.w, 3808)
                val updated = when (val change = secondary as a40.i_2) {
                    is a40.f_2 -> b40.b_2.a(reset, change.a, null, change.b, 2015)
                    is a40.e_2 -> b40.b_2.a(reset, null, change.a, null, 3967)
                    is a40.g_2 -> b40.b_2.a(reset, null, null, change.a, 1535)
                    is a40.h_2 -> b40.b_2.a(reset, null, null, null, 3071)
                    is a40.d_2 -> b40.b_2.a(reset, null, null, null, 4031)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The updated value is written back through the model's own a function rather than
                // by assigning model.a directly.
                a40.k_2.a(model, updated)
            }
            3 -> {
                val runner = secondary as tj.f_2
                val scope = held as CoroutineScope
                // The scope handed to the block combines runner.a with the caller's coroutine
                // context. runner.d runs only after the block returns normally, so a throwing
                // block skips it.
                val liveDataScope = k0_2(runner.a as androidx.lifecycle.g_2, scope.coroutineContext)
                (runner.b as suspend (k0_2) -> Any?).invoke(liveDataScope)
                (runner.d as a_2).invoke()
                Unit
            }
            4 -> {
                val lifecycle = (held as v_2).a
                // Runs on the immediate main dispatcher, so the lifecycle-bound block starts
                // without an extra dispatch when already on the main thread. It targets the
                // RESUMED state, whereas kind 5 targets STARTED.
                withContext(
                    Dispatchers.Main.immediate,
                    r0_2(lifecycle, Lifecycle.State.RESUMED, secondary as a2_2, null, 0)
                        as suspend CoroutineScope.() -> Any?,
                )
                Unit
            }
            5 -> {
                val lifecycle = (held as v_2).a
                withContext(
                    Dispatchers.Main.immediate,
                    r0_2(lifecycle, Lifecycle.State.STARTED, secondary as androidx.lifecycle.b_2, null, 0)
                        as suspend CoroutineScope.() -> Any?,
                )
                Unit
            }
            6 -> {
                // Calls l first and then j with held, always in that order, before the value is
                // handed over.
                val liveData = (secondary as k0_2).a
                liveData.l()
                liveData.j(held)
                Unit
            }
            7 -> {
                (secondary as suspend (CoroutineScope) -> Any?).invoke(held as CoroutineScope)
                Unit
            }
            // Collecting a shared flow never returns.
            8 -> (held as o1.i_2).a.collect(b2.c_2(secondary as o2.p_2, 0))
            9 -> (held as suspend (b7.s_2) -> Any?).invoke(secondary as b7.s_2)
            // The reference's element is read when this runs, not when the task was built, so
            // later writes to it are seen.
            10 -> (held as suspend (Any?) -> Any?).invoke((secondary as Ref.ObjectRef<*>).element)
            11 -> {
                val repository = secondary as d20.a_2
                val store = repository.a
                // The stored value is loaded on the store's own context and may be null when
                // nothing is saved.
                var data = withContext(
                    store.b as CoroutineContext,
                    x0_2(store, null, 3) as suspend CoroutineScope.() -> d20.d_2?,
                )
                // Cached data is refetched once it is missing or too old.
                if (data == null || (d20.f_2.a.invoke() as Number).toLong() - data.d > d20.d_2.e) {
                    // Refetch happens when nothing is stored or when its timestamp d is older than
                    // the limit d20.d_2.e compared with the current time. runCatching turns any
                    // thrown error into a failed result instead of propagating it.
                    val outcome = runCatching {
                        val response = repository.c.q(repository.b.z(data)) as c0_2
                        // A response whose d flag is false counts as no data and yields null
                        // without an error report.
                        val successful = if (response.d) response else null
                        if (successful != null) d20.f_2.b.l(i20.n_2.d(successful)) else null
                    }
                    // Failures are reported with the FRAUD_DETECTION_API_FAILURE code before
                    // falling through. The fetched value then replaces data, so a failed refetch
                    // leaves data null even if a stale value existed.
                    outcome.exceptionOrNull()?.let { error ->
                        val stripeError = com.google.android.gms.internal.mlkit_vision_face_bundled.f1_2.b(error)
                        e9_2.a(repository.d, n30.c_2.FRAUD_DETECTION_API_FAILURE, stripeError, null, 4)
                    }
                    data = outcome.getOrNull() as d20.d_2?
                }
                // Persists only a non-null value that differs from the in-memory copy in
                // repository.g, which avoids rewriting unchanged data.
                if (repository.g != data && data != null) {
                    repository.g = data
                    val editor = ((store.c as Lazy<*>).value as SharedPreferences).edit()
                    // The stored JSON carries guid, muid, sid and timestamp, under the preferences
                    // key key_fraud_detection_data. apply writes asynchronously.
                    val json = JSONObject().put("guid", data.a).put("muid", data.b).put("sid", data.c)
                        .put("timestamp", data.d)
                    editor.putString("key_fraud_detection_data", json.toString()).apply()
                }
                // The result may be null after a failed or unsuccessful fetch.
                data
            }
            12 -> {
                val scope = held as k0_2
                // Suspends until the flow emits the first value that passes the predicate. first
                // throws if the flow completes without such a value.
                val value = (secondary as d40.k_2).c.e.first(d40.j_2(2, null) as suspend (Any?) -> Boolean)
                // Switches to the scope's b context and runs a kind 6 task built from scope and
                // value, which hands the value to the live data behind scope.
                withContext(scope.b) { ResumableTask(scope, value).invokeSuspend() }
                Unit
            }
            13 -> {
                val sessions = held as fi.o_2
                val settings = sessions.b
                val subscribers = gi.c_2.b() as Map<*, *>
                // When no subscriber's f() is true, the method logs and returns without
                // registering a listener.
                if (subscribers.values.none { (it as wf.i_2).a.f() }) {
                    ee_2.a(Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events."))
                    return Unit
                }
                // settings.b() runs before the flags are read. Enabled is the first non-null of
                // the two sources, defaulting to true when both are null.
                settings.b()
                val enabled = settings.a.a() ?: settings.b.a() ?: true
                if (!enabled) {
                    ee_2.a(Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events."))
                } else {
                    val app = sessions.a
                    val listener = er.a0_2(18)
                    // app.a() runs before the listener is added to app.j.
                    app.a()
                    app.j.add(listener)
                }
                Unit
            }
            14 -> {
                val previous = secondary as j0_2
                val generator = held as f1_2
                // Any exception from the update is caught and logged here, never rethrown.
                try {
                    generator.e.b(d1_2(generator, null, 1))
                } catch (e: Exception) {
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + e.message)
                    // The fallback runs only when generator.d(previous) is true. It stores a copy
                    // of previous with fresh details in generator.h, launches s0 on a new scope
                    // built from listener.e, and then calls f1_2.a with FALLBACK.
                    if (generator.d(previous)) {
                        val details = generator.b.a(previous.a)
                        generator.h = j0_2.a(previous, details, null, null, 4)
                        val listener = generator.c as u0_2
                        CoroutineScope(listener.e).launch(
                            block = s0(listener, details, null) as suspend CoroutineScope.() -> Unit,
                        )
                        f1_2.a(generator, details.a, fi.c1_2.FALLBACK)
                    }
                }
                Unit
            }
            15 -> {
                val storage = held as gg.c_2
                val editing = storage.b
                // A true flag means an edit is already running on this storage, so a nested edit
                // throws instead of running.
                if (editing.get() == true) {
                    throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                // Set before the edit and cleared in finally, so the flag resets even when the
                // edit throws.
                editing.set(true)
                try {
                    return storage.c.b(y5.c_2(f7.a_2(secondary as Function1<*, *>, null), null, 1)) as y5.b_2
                } finally {
                    editing.set(false)
                }
            }
            16 -> {
                // Reads only the first emitted preferences snapshot; an empty flow gives null.
                val prefs = (held as gg.c_2).c.a().firstOrNull() as y5.b_2?
                if (prefs != null) {
                    var value = prefs.a[secondary as y5.e_2]
                    if (value is ByteArray) {
                        // Byte arrays are copied so the caller can't change the stored bytes.
                        value = value.copyOf()
                    }
                    if (value != null) {
                        return value
                    }
                }
                -1L
            }
            17 -> {
                val job = secondary as i9.b_2
                val scope = held as CoroutineScope
                try {
                    // Nothing runs once the scope is cancelled. A source URI takes priority over
                    // an in-memory bitmap.
                    if (scope.isActive) {
                        val uri = job.c
                        val cropped: bg.a_2
                        if (uri != null) {
                            cropped = i9.f_2.c(
                                job.a, uri, job.e, job.f, job.i, job.v, job.w, job.X, job.Y,
                                job.Z, job.w0, job.x0, job.y0,
                            )
                        } else {
                            val bitmap = job.d
                            if (bitmap == null) {
                                // With neither a URI nor a bitmap, an empty result is reported and
                                // the method returns without launching anything.
                                i9.b_2.a(job, i9.a_2(null, null, null, 1))
                                return Unit
                            }
                            cropped = i9.f_2.e(bitmap, job.e, job.f, job.w, job.X, job.Y, job.x0, job.y0)
                        }
                        // Resizing runs here, and then the remaining work is launched on the IO
                        // dispatcher. Errors inside that launched coroutine are not caught by this
                        // try.
                        val resized = i9.f_2.v(cropped.c as Bitmap, job.Z, job.w0, job.z0)
                        scope.launch(
                            Dispatchers.IO,
                            block = g_2(job, resized, cropped, null, 11) as suspend CoroutineScope.() -> Unit,
                        )
                    }
                } catch (e: Exception) {
                    // Any exception from cropping or resizing is reported through the same
                    // callback, with the error in the third slot.
                    i9.b_2.a(job, i9.a_2(null, null, e, 1))
                }
                Unit
            }
            18 -> {
                val job = secondary as i9.d_2
                val context = job.a
                val uri = job.b
                val scope = held as CoroutineScope
                try {
                    if (scope.isActive) {
                        val decoded = i9.f_2.i(context, uri, job.c, job.d)
                        // The second activity check lets a cancellation during decoding skip
                        // rotation and delivery.
                        if (scope.isActive) {
                            val rotated = i9.f_2.u(decoded.c as Bitmap, context, uri)
                            val result = i9.c_2(
                                uri, rotated.d as Bitmap, decoded.b, rotated.a, rotated.b, rotated.c, null,
                            )
                            // Results are delivered on the main dispatcher.
                            withContext(
                                Dispatchers.Main,
                                gg.b_2(job, result, null, 2) as suspend CoroutineScope.() -> Any?,
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Errors produce a result with no bitmap, zero values, false flags and the
                    // exception, delivered the same way.
                    val result = i9.c_2(uri, null, 0, 0, false, false, e)
                    withContext(Dispatchers.Main, gg.b_2(job, result, null, 2) as suspend CoroutineScope.() -> Any?)
                }
                Unit
            }
            19 -> {
                val cache = secondary as ii.c_2
                val settingsJson = held as JSONObject
                Log.d("FirebaseSessions", "Fetched settings: $settingsJson")
                var sessionsEnabled: Boolean? = null
                var samplingRate: Double? = null
                var sessionTimeoutSeconds: Int? = null
                var cacheDuration: Int? = null
                // Without app_quality, every field stays null. Each key is optional and read
                // separately.
                if (settingsJson.has("app_quality")) {
                    val appQuality = settingsJson.get("app_quality") as JSONObject
                    try {
                        if (appQuality.has("sessions_enabled")) {
                            sessionsEnabled = appQuality.get("sessions_enabled") as Boolean
                        }
                        if (appQuality.has("sampling_rate")) {
                            samplingRate = appQuality.get("sampling_rate") as Double
                        }
                        if (appQuality.has("session_timeout_seconds")) {
                            sessionTimeoutSeconds = appQuality.get("session_timeout_seconds") as Int
                        }
                        if (appQuality.has("cache_duration")) {
                            cacheDuration = appQuality.get("cache_duration") as Int
                        }
                    } catch (e: JSONException) {
                        ee_2.a(Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e))
                    }
                }
                val store = cache.e
                // A missing cache_duration falls back to ii.c_2.g. The fetch time comes from
                // cache.a.a().c.
                val duration = cacheDuration ?: ii.c_2.g
                val fetchTime = cache.a.a().c
                store.c(ii.g_2(sessionsEnabled, samplingRate, sessionTimeoutSeconds, duration, fetchTime))
                Unit
            }
            20 -> {
                (secondary as jb0.e_2).d(held as hb0.s_2)
                Unit
            }
            21 -> {
                (secondary as jb0.f_2).h(held as FlowCollector<Any?>)
                Unit
            }
            22 -> {
                (secondary as FlowCollector<Any?>).emit(held)
                Unit
            }
            23 -> {
                (held as o1.i_2).a(secondary as o1.f_2)
                Unit
            }
            24 -> {
                (held as o1.i_2).a(secondary as o1.g_2)
                Unit
            }
            25 -> {
                val state = held as n20.o_2
                val viewModel = secondary as m30.h_2
                // Three state types are handled, and any other subtype throws.
                when (state) {
                    is n20.l -> viewModel.g(l30.j_2)
                    is n20.n_2 -> viewModel.f(state.a)
                    is n20.m -> if (viewModel.b.a()) {
                        viewModel.viewModelScope.launch(
                            block = g_2(viewModel, state.a, null, 16) as suspend CoroutineScope.() -> Unit,
                        )
                    } else {
                        val action = a1.d_2(state.a, 27)
                        viewModel.viewModelScope.launch(
                            block = g_2(viewModel, action, null, 17) as suspend CoroutineScope.() -> Unit,
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            26 -> handleResult()
            27 -> awaitEvent()
            28 -> drainEvents()
            else -> {
                (held as n1.c1_2).f(m1.k0_2.UserInput, secondary as suspend (Any?) -> Unit)
                Unit
            }
        }
    }

    /**
     * Mirrors kind 25 for a second state family. The third type wraps the view model and state in
     * b8.b_2 and launches it with g_2 kind 17 in the view model's scope.
     */
    private suspend fun handleResult(): Any? {
        val viewModel = secondary as m30.h_2
        when (val state = held as o20.m) {
            is o20.j_2 -> viewModel.g(l30.j_2)
            is o20.l -> viewModel.f(state.a)
            is o20.k_2 -> {
                val action = b8.b_2(23, viewModel, state)
                viewModel.viewModelScope.launch(
                    block = g_2(viewModel, action, null, 17) as suspend CoroutineScope.() -> Unit,
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    private suspend fun awaitEvent(): Any? {
        // The helper job runs only while this waits for one channel item.
        val job = (held as CoroutineScope).launch(
            block = androidx.lifecycle.b_2(2, null) as suspend CoroutineScope.() -> Unit,
        )
        try {
            return (secondary as Channel<*>).receive() as b0_2
        } finally {
            // Cancelled in finally, so the helper stops whether receive returns, throws or is
            // cancelled.
            job.cancel(null)
        }
    }

    private suspend fun drainEvents(): Any? {
        val gesture = secondary as c1_2
        try {
            val scope = held as CoroutineScope
            // Each pass suspends on receive, reads two values from gesture.e through M, and passes
            // them with the event to c1_2.c. Cancellation ends the loop through the check or by a
            // throw from receive.
            while (scope.coroutineContext.isActive) {
                val event = (gesture.f as Channel<*>).receive() as b0_2
                val first = (gesture.e as k4.c_2).M(a0_2.a)
                val second = (gesture.e as k4.c_2).M(a0_2.b)
                c1_2.c(gesture, gesture.b as n1.c1_2, event, first, second)
            }
        } finally {
            // Cleared on every exit, including cancellation and errors.
            gesture.i = null
        }
        return Unit
    }
}
