/*
 * Library code that R8 had merged into app.bubble.CallbackAdapter, kept here as it was written.
 * It copies: Stripe's 3DS2 transaction launcher (mode 23, c(args), Stripe3ds2TransactionActivity)
 * and its collect-bank-account financial-connections launcher (mode 19, g(...),
 * CollectBankAccountActivity); kotlin-reflect's package-fragment classifier lookup (mode 11, M) and
 * its SimpleLock over a ReentrantLock (mode 24, lock/unlock); androidx core's
 * AccessibilityNodeProviderCompat defaults (mode 8, addExtraData, createNodeInfo, findFocus,
 * performAction); libphonenumber's regex cache and RegexBasedMatcher.matchNationalNumber (mode 12);
 * appcompat's CascadingMenuPopup menu-item hover listener (e, o: its package-private handler and
 * popup infos); Firebase encoders-json's JSON data encoder (toJson); the reCAPTCHA base service
 * init call (accept(client, source)); kotlinx-coroutines-play-services' Task.await listener
 * (onComplete); CameraX's future-to-completer propagation (onSuccess/onFailure on a completer);
 * and small internals of libraries the app never names (mode 10 m9.k_2 holder, a() building
 * m8.p_2 from cg.d_2, withOffset on pe nodes, the empty b/d/f listener callbacks).
 * The libraries on the class path run their own copies of this code; nothing in the app creates
 * these modes or calls these members, so it stays out of the build for good and need not compile.
 */
package app.bubble

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.view.MenuItem
import com.google.android.gms.internal.mlkit_vision_face_bundled.gf_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.nd_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForDataContract
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import java.io.StringWriter
import java.util.concurrent.locks.ReentrantLock

/** The moved modes of CallbackAdapter(mode), each giving the target that mode started with. */
fun CallbackAdapter.kind8(): Any? = m5.e_2(this)

fun CallbackAdapter.kind12(): Any? = k30.h_2(14)

/** A plain holder for the moved constructors and members, with their original text. */
open class CallbackAdapterLibraryCopy : h9.a_2, ma0.f_2,
    com.google.android.gms.common.api.internal.o_2<nc.f_2, TaskCompletionSource<Any?>>, o0.c_2, o20.n_2,
    OnCompleteListener<Any?>, q.b2_2, p30.m<p30.l>, pa0.n_2, q.u0_2<Any?> {

    val mode: Int
    var target: Any?

    constructor(host: y40.a_2) {
        mode = 23
        target = host
    }

    constructor(packageFragmentProvider: w80.h0_2) {
        mode = 11
        target = packageFragmentProvider
    }

    constructor(activity: CollectBankAccountActivity, intentBuilder: Function1<*, *>, callback: k30.d_2) {
        mode = 19
        val contract = FinancialConnectionsSheetForDataContract(intentBuilder)
        val activityResultLauncher = activity.o(i00.a_2(callback, 2), contract)
        target = activityResultLauncher
    }

    constructor(lock: ReentrantLock) {
        mode = 24
        target = lock
    }

    constructor(context: Context) {
        mode = 10
        target = m9.k_2(context, null)
    }

    override fun M(classId: z90.b_2): ma0.e_2? {
        // Returns the first non-null descriptor from na0.c_2 fragments and skips other fragment
        // types. It returns null when none matches.
        for (fragment in nd_2.d(target as w80.h0_2, classId.a) as ArrayList<*>) {
            if (fragment is na0.c_2) {
                val descriptor = fragment.w.M(classId)
                if (descriptor != null) {
                    return descriptor
                }
            }
        }
        return null
    }

    override fun a(): Any {
        val deps = target as cg.d_2
        return m8.p_2(
            deps.a as p8.d_2, deps.b as p8.d_2, deps.c as p8.d_2, deps.d as p8.d_2,
            deps.e as m8.l, deps.f as m8.l, deps.i as er.b_2
        )
    }

    override fun accept(client: nc.f_2, source: TaskCompletionSource<Any?>) {
        val initRequest = target as cd.c_2
        val callback = nc.d_2(1, source)
        val service = client.n() as nc.c_2
        // Layout is the interface token, the callback binder, then 1 before the request, as AIDL
        // writes a non-null parcelable.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService")
        parcel.writeStrongBinder(callback)
        parcel.writeInt(1)
        initRequest.writeToParcel(parcel, 0)
        service.b(parcel, 1)
    }

    override fun b(value: Int) {}

    override fun c(args: p30.l) {
        val host = target as y40.a_2
        val bundle = gf_2.a(Pair("extra_args", args))
        host.a(Stripe3ds2TransactionActivity::class.java, bundle, kc.t9_2.a(args.c))
    }

    override fun d(value: Int) {}

    override fun e(menu: p.l, item: MenuItem) {
        (target as p.f_2).f.removeCallbacksAndMessages(menu)
    }

    override fun f(position: Int, offset: Float) {}

    override fun g(configuration: n20.g_2, options: n20.f_2) {
        (target as h.h_2<Any?>).a(o20.a_2(configuration, options))
    }

    fun addExtraData(virtualViewId: Int, info: m5.d_2?, extraDataKey: String?, arguments: Bundle?) {}

    fun withOffset(node: pe.d_2): pe.d_2 {
        if (node is pe.j_2) {
            return node
        }
        // pe.j_2 nodes are returned as they are; others are wrapped with the negated offset, e.g.
        // i() of 5 gives -5.
        return pe.b_2(-(target as pe.i_2).i(), node)
    }

    fun createNodeInfo(virtualViewId: Int): m5.d_2? {
        return null
    }

    /**
     * An IOException is swallowed and whatever was written so far is returned, possibly empty.
     */
    fun toJson(value: Any?): String {
        val writer = StringWriter()
        try {
            val settings = target as lg.d_2
            val jsonWriter = lg.e_2(writer, settings.a, settings.b, settings.c, settings.d)
            jsonWriter.h(value)
            jsonWriter.j()
            jsonWriter.b.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    override fun lock() {
        (target as ReentrantLock).lock()
    }

    fun findFocus(focus: Int): m5.d_2? {
        return null
    }

    fun matchNationalNumber(sequence: CharSequence, numberDesc: li.h_2): Boolean {
        val pattern = numberDesc.b
        // An empty pattern never matches.
        if (pattern.length != 0) {
            val matcher = (target as k30.h_2).l(pattern).matcher(sequence)
            // A failing prefix rejects early; a prefix match still needs the whole sequence to
            // match.
            if (matcher.lookingAt()) {
                return matcher.matches()
            }
        }
        return false
    }

    override fun o(menu: p.l, item: p.n_2) {
        val popup = target as p.f_2
        val handler = popup.f
        // Clears every pending callback, then finds this menu's position; an unknown menu ends
        // here.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.v
        val size = infos.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (infos[index] as p.e_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val nextInfo = if (index < infos.size) infos[index] as p.e_2 else null
        // Shows the next info, or null when the menu was last, 200 ms later. The menu token lets
        // e() cancel it with removeCallbacksAndMessages(menu).
        handler.postAtTime(bd.u1_2(this, nextInfo, item, menu, 17, false), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun onComplete(task: Task<Any?>) {
        val continuation = target as kotlinx.coroutines.CancellableContinuation<Any?>
        val exception = task.exception
        // An exception wins over cancellation; a cancelled task without one cancels the continuation
        // instead of resuming.
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(Result.success(task.result))
            return
        }
        continuation.resumeWith(Result.failure(exception))
    }

    override fun onFailure(error: Throwable) {
        (target as o4.h_2).d(error)
    }

    override fun onSuccess(result: Any?) {
        val completer = target as o4.h_2
        // If delivering the result throws, the throwable is reported through d instead of
        // propagating.
        try {
            completer.b(result)
        } catch (e: Throwable) {
            completer.d(e)
        }
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun unlock() {
        (target as ReentrantLock).unlock()
    }
}
