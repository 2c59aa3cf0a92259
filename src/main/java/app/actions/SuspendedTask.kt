/*
 * Packs many unrelated suspending jobs into one function object, picked by caseIndex: 3DS2
 * challenge requests and their response checks, challenge analytics, deferred and callback
 * completion, flow collection, press and gesture state, bring-into-view queuing, and data store
 * updates. A constructor records the kind and up to three captured values. Each invoke first calls
 * create to build a fresh instance, which for most kinds stores the invoking scope in result.
 * invokeSuspend then casts the fields to the types that kind expects and runs its branch. A value
 * passed with the wrong caseIndex fails there with a ClassCastException.
 */
package app.actions

import a40.b0_2
import a40.u0_2
import a40.w0_2
import a40.x0_2
import a40.x_2
import a40.y0_2
import a40.y_2
import a40.z_2
import android.graphics.Bitmap
import com.google.android.gms.internal.mlkit_vision_face_bundled.o0_2
import com.stripe.android.networking.PaymentAnalyticsEvent
import d30.n4_2
import e2.c2_2
import e2.l1_2
import e2.t1_2
import e2.u2_2
import e2.z0_2
import e2.z1_2
import fb0.s0
import i20.c0_2
import ib0.a1_2
import ib0.m0_2
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import app.anim.state.b1_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.flow.j0_2
import o10.i0_2
import o10.w_2
import org.json.JSONObject
import p3.e1_2
import q3.f1_2
import u20.t0_2
import app.suspend.a0_2
import app.suspend.c1_2
import app.suspend.d1_2
import app.suspend.k0_2
import app.suspend.v0_2
import app.camera3.m1_2

/**
 * The caseIndex chosen at construction fixes how result, receiver and argument are read later.
 * Only kind 22 uses label, where it carries the numeric code given to its constructor. The bare
 * constructors let callers pick any caseIndex, so each caller must pair the index with values of
 * the types its branch casts to.
 */
class SuspendedTask private constructor(
    private val caseIndex: Int,
    private var result: Any?,
    private val receiver: Any?,
    private val argument: Any?,
    private val label: Int,
) : suspend (Any?) -> Any? {

    /**
     * Kind 4: create later puts the scope in result, and the branch runs block in that scope and
     * completes deferred with the outcome.
     */
    constructor(deferred: CompletableDeferred<*>, block: suspend CoroutineScope.() -> Any?) :
        this(4, null, deferred, block, 0)

    constructor(result: Any?, receiver: Any?, argument: Any?, caseIndex: Int) :
        this(caseIndex, result, receiver, argument, 0)

    constructor(receiver: Any?, argument: Any?, caseIndex: Int) :
        this(caseIndex, null, receiver, argument, 0)

    constructor(argument: Any?, caseIndex: Int) :
        this(caseIndex, null, null, argument, 0)

    /**
     * Kind 26: the block's outcome goes to completer through b on success, c on cancellation and d
     * on any other failure.
     */
    constructor(block: suspend CoroutineScope.() -> Any?, completer: o4.h_2) :
        this(26, null, block, completer, 0)

    /**
     * The interaction is stored in result, so kinds built here (such as 14 and 15) must be ones
     * that create copies with result kept, not overwritten by the scope.
     */
    constructor(source: o1.i_2, interaction: o1.h_2, argument: Any?, caseIndex: Int) :
        this(caseIndex, interaction, source, argument, 0)

    /**
     * Kind 22 keeps code in label, and create copies label only for this kind.
     */
    constructor(owner: i0_2, key: y40.a_2, failure: Throwable, code: Int) :
        this(22, owner, key, failure, code)

    /**
     * 29 has no branch of its own, so invokeSuspend runs it through the final else branch.
     */
    constructor(store: a0_2, transform: suspend (Any?) -> Any?) :
        this(29, null, store, transform, 0)

    // Copies the captured values for a fresh run; most kinds also keep the invoking scope.
    fun create(scope: Any?): SuspendedTask =
        when (caseIndex) {
            // These kinds clear result because their branches never read it.
            3, 5, 16, 17, 23 -> SuspendedTask(caseIndex, null, receiver, argument, 0)
            // These kinds read a captured value from result, so the invoking scope is dropped.
            8, 11, 14, 15, 19, 25, 27 -> SuspendedTask(caseIndex, result, receiver, argument, 0)
            22 -> SuspendedTask(caseIndex, result, receiver, argument, label)
            // Kind 24 reads only argument, the channel to drain.
            24 -> SuspendedTask(caseIndex, null, null, argument, 0)
            // Kind 28 reads the collector from result (the invoking scope) and the store from
            // argument, so receiver is dropped.
            28 -> SuspendedTask(caseIndex, scope, null, argument, 0)
            else -> SuspendedTask(caseIndex, scope, receiver, argument, 0)
        }

    /**
     * Building a new instance per call leaves this object's captured values untouched, so repeated
     * invocations each start from them.
     */
    override suspend fun invoke(scope: Any?): Any? = create(scope).invokeSuspend()

    /**
     * Returns only after the channel is closed or drained, and consumeEach cancels the channel if
     * the loop stops early or throws.
     */
    private suspend fun consumeChannelSafely(): Any? {
        // Each signal clears the pending flag and applies any pending snapshot changes.
        (argument as ReceiveChannel<Unit>).consumeEach {
            f1_2.b.set(false)
            var hasPendingChanges = false
            // The lock is held only to read the flag, and o2.m.a() runs after it is released.
            synchronized(o2.m.c) {
                val modified = o2.m.j.h
                if (modified != null && modified.h()) {
                    hasPendingChanges = true
                }
            }
            if (hasPendingChanges) {
                o2.m.a()
            }
        }
        return Unit
    }

    private suspend fun bringIntoView(): Any? {
        val node = result as u1.c_2
        val container = node.y0
        val boundsProvider = u1.a_2(node, receiver as e1_2, argument as j3.b_2)
        val bounds = boundsProvider.invoke() as w2.c_2?
        if (bounds != null && !container.x0(bounds, container.F0)) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = n1.f_2(boundsProvider, continuation)
                val queue = container.B0
                val requests = queue.b as g2.e_2
                val requestBounds = boundsProvider.invoke() as w2.c_2?
                if (requestBounds == null) {
                    continuation.resume(Unit)
                } else {
                    // Removes the request from the queue when its caller is cancelled.
                    continuation.invokeOnCancellation(b8.b_2(24, queue, request))
                    var inserted = false
                    // Scans the existing requests from the last index down to 0, skipping entries
                    // whose own bounds are now null.
                    for (index in (0 until requests.c).reversed()) {
                        val existing = (requests.a[index] as n1.f_2).a.invoke() as w2.c_2? ?: continue
                        val intersection = requestBounds.c(existing)
                        // When c(existing) equals the new bounds, the new request goes right after
                        // that entry. For example, new bounds (0,0,10,10) against an existing
                        // (0,0,100,100) are placed just behind it.
                        if (intersection == requestBounds) {
                            requests.a(index + 1, request)
                            inserted = true
                            break
                        }
                        if (intersection != existing) {
                            val cause = CancellationException(
                                "bringIntoView call interrupted by a newer, non-overlapping call"
                            )
                            var cancelIndex = requests.c - 1
                            if (index <= cancelIndex) {
                                while (true) {
                                    (requests.a[index] as n1.f_2).b.cancel(cause)
                                    if (cancelIndex == index) {
                                        break
                                    }
                                    cancelIndex--
                                }
                            }
                        }
                    }
                    // If no existing request matched, the new one is placed at the front, index 0.
                    if (!inserted) {
                        requests.a(0, request)
                    }
                    // y0 is called only while G0 is false, so a second request does not call it
                    // again while G0 is true.
                    if (!container.G0) {
                        container.y0()
                    }
                }
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun processChallengeResponse(): Any? {
        val store = argument as a0_2
        val collector = result as FlowCollector<Any?>
        // The first state is loaded on store.c.a. Its type decides whether the collector gets an
        // initial value, sees an exception, or gets nothing at all.
        val startState = withContext(
            store.c.a,
            u5.l(store, null, 2) as suspend CoroutineScope.() -> c1_2,
        )
        when (startState) {
            is u5.c_2 -> collector.emit(startState.b)
            is d1_2 -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            is v0_2 -> throw startState.b
            is k0_2 -> return Unit
        }
        // Every stage of the update flow below is built from the current state in store.h and the
        // start state, and collector.emitAll keeps emitting until that flow ends.
        val currentState = store.h.b as a1_2
        val source = f40.k_2(u5.l(store, null, 0), currentState)
        val limited = f40.k_2(4, source, z1_2(2, null, 3))
        val filtered = ib0.t_2(limited, x0_2(startState, null, 9), 0)
        val mapped = m0_2(filtered, 1)
        val updates = ib0.n_2(mapped, u5.m(store, null))
        collector.emitAll(updates)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalCoroutinesApi::class)
    suspend fun invokeSuspend(): Any? {
        return when (caseIndex) {
            0 -> {
                // The scope comes from create, and collection lasts as long as the interaction
                // flow in receiver keeps emitting.
                val scope = result as CoroutineScope
                val interactions = (receiver as o1.i_2).a
                interactions.collect(CollectorTask(0, argument as InteractionHandler, scope))
            }
            1 -> {
                val creqData = argument as b40.b_2
                val executor = receiver as u0_2
                // runCatching also captures cancellation and timeout here, so both reach the
                // branches below as values rather than being thrown.
                val response = runCatching {
                    val httpClient = executor.d
                    val requestBody = u0_2.a(executor, creqData.f())
                    withContext(
                        httpClient.d as CoroutineContext,
                        y0_2(httpClient, requestBody, "application/jose; charset=UTF-8", null)
                            as suspend CoroutineScope.() -> a40.j0_2,
                    )
                }
                // Any failure is reported through executor.b before it is turned into a result.
                response.exceptionOrNull()?.let { (executor.b as x30.c_2).c(it) }
                val requestFailure = response.exceptionOrNull()
                if (requestFailure != null) {
                    // A timeout maps to og.d_2.c on the request data, and any other failure
                    // becomes a40.r_2 that carries the exception.
                    return if (requestFailure is TimeoutCancellationException) {
                        og.d_2.c(creqData)
                    } else {
                        a40.r_2(requestFailure)
                    }
                }
                val httpResponse = response.getOrThrow()
                val processor = executor.f
                val body = httpResponse.a
                // When httpResponse.b is true, the body is read as plain JSON. Only a messageType
                // of "Erro" gives an error result, and anything else is treated as an invalid
                // reply.
                if (httpResponse.b) {
                    val payload = JSONObject(body)
                    if ("Erro" == payload.optString("messageType")) {
                        a40.q_2(o0_2.a(payload))
                    } else {
                        a40.r_2(IllegalArgumentException("Received a JSON response that was not an Error message."))
                    }
                } else {
                    // The body goes through processor.p, and a failure there is logged with the
                    // request data before error 302 is built further down.
                    val decrypted = runCatching { processor.p(body) }
                    decrypted.exceptionOrNull()?.let { failure ->
                        val message = (
                            "\n                            Failed to process challenge response.\n\n                            CReq = " +
                                b40.b_2.a(creqData, null, null, null, 3935) +
                                "\n                            "
                            ).trimIndent()
                        (processor.c as x30.c_2).c(RuntimeException(message, failure))
                    }
                    val decryptFailure = decrypted.exceptionOrNull()
                    if (decryptFailure == null) {
                        val payload = decrypted.getOrThrow() as JSONObject
                        if ("Erro" == payload.optString("messageType")) {
                            a40.q_2(o0_2.a(payload))
                        } else {
                            val parsed = runCatching {
                                com.google.android.gms.internal.mlkit_vision_face_bundled.m0_2.c(payload)
                            }
                            val parseFailure = parsed.exceptionOrNull()
                            if (parseFailure == null) {
                                val cres = parsed.getOrThrow() as b40.e_2
                                val version = creqData.a
                                // The response must match the request on three fields (d to G0, b
                                // to a, c to b). A mismatch gives error 301. A version mismatch
                                // after that gives 102, and only when all of them match does
                                // a40.s_2 produce a result.
                                if (creqData.d == cres.G0 && creqData.b == cres.a && creqData.c == cres.b) {
                                    if (version != cres.A0) {
                                        a40.q_2(
                                            gj.j_2.j(
                                                creqData,
                                                102,
                                                "Message Version Number received is not valid for the receiving component.",
                                                version,
                                            )
                                        )
                                    } else {
                                        a40.s_2(creqData, cres, processor.d as a40.o_2)
                                    }
                                } else {
                                    a40.q_2(
                                        gj.j_2.j(
                                            creqData,
                                            301,
                                            "Transaction ID received is not valid for the receiving component.",
                                            "The Transaction ID received was invalid.",
                                        )
                                    )
                                }
                            } else if (parseFailure is b40.f_2) {
                                // A parse failure of type b40.f_2 supplies its own code and two
                                // texts, while any other parse exception becomes a40.r_2.
                                a40.q_2(gj.j_2.j(creqData, parseFailure.a, parseFailure.b, parseFailure.c))
                            } else {
                                a40.r_2(parseFailure)
                            }
                        }
                    } else {
                        // Uses the exception message as detail, or an empty string when the
                        // message is null.
                        a40.q_2(
                            gj.j_2.j(
                                creqData,
                                302,
                                "Data could not be decrypted by the receiving system due to technical or other reason.",
                                decryptFailure.message ?: "",
                            )
                        )
                    }
                }
            }
            2 -> {
                val executor = receiver as w0_2
                val body = argument as String
                // The response is discarded, and a failure is only reported, so this branch
                // returns Unit either way.
                val response = runCatching {
                    val httpClient = executor.a
                    withContext(
                        httpClient.d as CoroutineContext,
                        y0_2(httpClient, body, "application/json; charset=utf-8", null)
                            as suspend CoroutineScope.() -> a40.j0_2,
                    )
                }
                response.exceptionOrNull()?.let { (executor.b as x30.c_2).c(it) }
                Unit
            }
            3 -> {
                val holder = receiver as Ref.ObjectRef<Any?>
                holder.element = (argument as b7.k_2).a()
                Unit
            }
            4 -> {
                val scope = result as CoroutineScope
                val deferred = receiver as CompletableDeferred<Any?>
                val block = argument as suspend CoroutineScope.() -> Any?
                deferred.completeWith(runCatching { block(scope) })
                Unit
            }
            5 -> {
                val viewModel = receiver as d40.k_2
                val liveData = viewModel.m
                val executorFactory = viewModel.b as a40.k_2
                // The value returned by ExecutorTask kind 2, run on executorFactory.d, is passed
                // straight to liveData.k.
                liveData.k(
                    withContext(
                        executorFactory.d,
                        ExecutorTask(executorFactory, argument as a40.i_2, null, 2)
                            as suspend CoroutineScope.() -> Any?,
                    )
                )
                Unit
            }
            6 -> {
                val scope = result as CoroutineScope
                (receiver as c2_2).a(scope, argument as z0_2)
            }
            7 -> {
                val scope = result as CoroutineScope
                val block = receiver as suspend (t1_2) -> Any?
                block(t1_2(argument as e2.c1_2, scope.coroutineContext))
                Unit
            }
            8 -> {
                val dataStore = (result as gg.c_2).c
                val key = receiver as y5.e_2
                val value = argument as Long
                dataStore.b(y5.c_2(gg.b_2(key, value, null, 0), null, 1) as suspend (Any?) -> Any?)
            }
            9 -> {
                val channel = receiver as SendChannel<Any?>
                // runCatching also traps cancellation, so a cancelled send is returned as a closed
                // result carrying that exception, not thrown.
                val sent = runCatching { channel.send(argument) }
                if (sent.isSuccess) {
                    ChannelResult.success(Unit)
                } else {
                    ChannelResult.closed(sent.exceptionOrNull())
                }
            }
            10 -> {
                val executor = receiver as i20.k_2
                val request = argument as i20.b_2
                // A failed analytics request is logged through executor.c and otherwise ignored.
                runCatching { executor.a.q(request) as c0_2 }
                    .exceptionOrNull()
                    ?.let { executor.c.b("Exception while making analytics request", it) }
                Unit
            }
            11 -> {
                val bitmap = receiver as Bitmap
                val job = result as i9.b_2
                // The bitmap and three settings of the job yield a uri, and the job then receives
                // the bitmap, uri and argument's b together.
                val uri = i9.f_2.w(job.a, bitmap, job.A0, job.B0, job.C0)
                i9.b_2.a(job, i9.a_2(bitmap, uri, null, (argument as bg.a_2).b))
                Unit
            }
            12 -> {
                val state = receiver as b1_2
                val scope = result as t1_2
                val changes = m0_2(u2_2(d3.i0_2(state, 5), null))
                changes.collect(b7.h_2(scope, state, argument as e2.c1_2, 2))
                Unit
            }
            13 -> {
                val scope = result as CoroutineScope
                val collector = receiver as FlowCollector<Any?>
                collector.emitAll((argument as jb0.e_2).g(scope))
                Unit
            }
            14 -> {
                val press = result as o1.k_2
                // If the delay is cancelled, the press is neither sent nor stored in J0. J0 is set
                // only after a(press) has run.
                delay(m1.t_2.a)
                (receiver as o1.i_2).a(press)
                (argument as m1.s_2).J0 = press
                Unit
            }
            15 -> {
                (receiver as o1.i_2).a(result as o1.h_2)
                (argument as s0?)?.a()
                Unit
            }
            16 -> {
                val linkAccountSession = argument as t0_2
                val viewModel = receiver as m30.h_2
                val args = viewModel.b
                // These two argument kinds cannot attach, so they fail before any call is made.
                // Any kind other than l30.c_2 or l30.d_2 hits NoWhenBranchMatchedException.
                if (args is l30.a_2 || args is l30.b_2) {
                    throw IllegalStateException("Attach requires client secret")
                }
                val attached: Result<Any?> = when (args) {
                    is l30.c_2 -> viewModel.e.a(args.c, linkAccountSession.b, args.e, args.d)
                    is l30.d_2 -> viewModel.e.b(args.c, linkAccountSession.b, args.e, args.d)
                    else -> throw NoWhenBranchMatchedException()
                }
                // A failed attach call and a failure in building the session both end up in
                // viewModel.f below. Only success logs the message and goes to g.
                val session = attached.mapCatching {
                    l30.k_2(l30.i_2(it as n4_2, l30.h_2(linkAccountSession), null))
                }
                session.onSuccess {
                    viewModel.h.a("Bank account session attached to intent!!")
                    viewModel.g(it)
                }
                session.exceptionOrNull()?.let { viewModel.f(it) }
                Unit
            }
            17 -> {
                val viewModel = receiver as m30.h_2
                val args = viewModel.b
                val clientSecret = args.b()
                // With no client secret, creation counts as success with null, so toSession
                // receives null.
                val created: Result<Any?> = if (clientSecret == null) {
                    Result.success(null)
                } else {
                    viewModel.f.d(args.h(), args.i(), clientSecret)
                }
                created.exceptionOrNull()?.let { viewModel.f(it) }
                if (created.isSuccess) {
                    val toSession = argument as (n4_2?) -> l30.i_2
                    viewModel.g(l30.k_2(toSession(created.getOrNull() as n4_2?)))
                }
                Unit
            }
            18 -> {
                val pressed = (receiver as m1_2).d as l1_2
                val pointerScope = result as j0_2
                // pressed is set back to false in finally, so it resets even when the gesture
                // throws or is cancelled.
                pressed.setValue(true)
                try {
                    (argument as suspend (j0_2) -> Any?)(pointerScope)
                } finally {
                    pressed.setValue(false)
                }
                Unit
            }
            19 -> {
                val owner = result as m1_2
                val stateHolder = owner.c as m1.o0_2
                val scroller = owner.b as n1.j_2
                val node = receiver as m1.k0_2
                // The constructor takes owner as receiver and argument as argument. Kind 18 falls
                // to create's last branch, so the pointer scope passed at invoke becomes its
                // result.
                val gesture = SuspendedTask(owner, argument, 18)
                coroutineScope(
                    m1.n0_2(node, stateHolder, gesture, scroller, null) as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
            20 -> {
                val scope = result as n1.a1_2
                (receiver as n1.v_2).invoke(b8.b_2(25, scope, argument as n1.c1_2))
                Unit
            }
            21 -> {
                val node = receiver as n1.c1_2
                // node.k is set before the block runs, so the block can see the new value.
                node.k = result as j0_2
                (argument as suspend (n1.a1_2) -> Any?)(node.l)
                Unit
            }
            22 -> {
                // Uses the reporter that i returns for the key, and sends it the converted failure
                // together with the code kept in label.
                val reporter = (result as i0_2).i.invoke(receiver as y40.a_2) as w_2
                val error = com.google.android.gms.internal.mlkit_vision_face_bundled.f1_2.b(argument as Throwable)
                reporter.c(o10.r_2(error, label))
                Unit
            }
            23 -> {
                val challengeResult = receiver as b0_2
                val reporter = argument as p30.c_2
                // Sends one analytics event that depends on the result type: completed, canceled,
                // errored or timed out. The errored types go through g30.c_2.c and carry no value
                // from a.
                when (challengeResult) {
                    is z_2 -> reporter.b.a(
                        reporter.c.b(PaymentAnalyticsEvent.Auth3ds2ChallengeCompleted, challengeResult.a)
                    )
                    is a40.w_2 -> reporter.b.a(
                        reporter.c.b(PaymentAnalyticsEvent.Auth3ds2ChallengeCompleted, challengeResult.a)
                    )
                    is a40.v_2 -> reporter.b.a(
                        reporter.c.b(PaymentAnalyticsEvent.Auth3ds2ChallengeCanceled, challengeResult.a)
                    )
                    is x_2 -> reporter.b.a(
                        g30.c_2.c(reporter.c, PaymentAnalyticsEvent.Auth3ds2ChallengeErrored, null, null, null, null, 62)
                    )
                    is y_2 -> reporter.b.a(
                        g30.c_2.c(reporter.c, PaymentAnalyticsEvent.Auth3ds2ChallengeErrored, null, null, null, null, 62)
                    )
                    is a40.a0_2 -> reporter.b.a(
                        reporter.c.b(PaymentAnalyticsEvent.Auth3ds2ChallengeTimedOut, challengeResult.a)
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                val uiTypeCode = challengeResult.a()?.a
                // The presented event is sent after the outcome event. When a() or its a is null,
                // an empty string is sent.
                reporter.b.a(reporter.c.b(PaymentAnalyticsEvent.Auth3ds2ChallengePresented, uiTypeCode ?: ""))
                val options = i20.f_2(4, challengeResult.f().c, challengeResult.f().d)
                // When reporter.a returns true, outcome is 1 for z_2, 2 for a40.w_2 and for both
                // error types, 3 for a40.v_2 and 4 for a40.a0_2. When it returns false, outcome is
                // always 2.
                val outcome = if (reporter.a(challengeResult, options, 3) as Boolean) {
                    when (challengeResult) {
                        is z_2 -> 1
                        is a40.w_2 -> 2
                        is a40.v_2 -> 3
                        is x_2, is y_2 -> 2
                        is a40.a0_2 -> 4
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    2
                }
                h30.b_2(challengeResult.f().a, outcome, null, false, null, null, options.b, 60)
            }
            24 -> consumeChannelSafely()
            25 -> {
                val stateHolder = result as r10.k_2
                (receiver as f40.k_2).collect(CollectorTask(6, argument as r40.e_2, stateHolder))
                Unit
            }
            26 -> {
                val completer = argument as o4.h_2
                val scope = result as CoroutineScope
                try {
                    // The CancellationException catch must come first, because the Throwable
                    // clause would otherwise send cancellation to d.
                    completer.b((receiver as suspend CoroutineScope.() -> Any?)(scope))
                } catch (cancelled: CancellationException) {
                    completer.c()
                } catch (failure: Throwable) {
                    completer.d(failure)
                }
                Unit
            }
            27 -> bringIntoView()
            28 -> processChallengeResponse()
            else -> {
                val store = receiver as a0_2
                val scope = result as CoroutineScope
                // The caller suspends on ack until the actor's consumer completes it for this
                // message.
                val ack = CompletableDeferred<Any?>()
                val currentState = store.h.D()
                val message = u5.m0_2(argument as suspend (Any?) -> Any?, ack, currentState, scope.coroutineContext)
                val actor = store.l
                // trySend does not suspend. A closed channel throws its close cause, or
                // ClosedSendChannelException when there is none. Any other failure, such as a full
                // buffer, trips check with IllegalStateException.
                val sendResult = (actor.c as Channel<Any?>).trySend(message)
                sendResult.onClosed { throw it ?: ClosedSendChannelException("Channel was closed normally") }
                check(!sendResult.isFailure)
                // Starts the consumer only when this is the first pending message.
                if (((actor.d as r60.a_2).b as AtomicInteger).getAndIncrement() == 0) {
                    (actor.a as kb0.c_2).launch(
                        block = o40.a_2(actor, null, 10, false) as suspend CoroutineScope.() -> Unit
                    )
                }
                // Returns whatever value or exception the consumer puts into ack.
                ack.await()
            }
        }
    }
}
