/*
 * Library code that R8 had merged into handlers.ForwardingHandler, moved aside here unchanged in
 * its text. In this build the libraries are on the class path (or, for kotlin-reflect and
 * Crashlytics, on no jar at all) and run their own copies of this code; nothing in the app
 * creates a ForwardingHandler of these kinds or calls these members, so this file stays out of
 * the build for good. The parts:
 * - A (l5.o_2): androidx.coordinatorlayout's CoordinatorLayout window-insets listener; it writes the
 *   layout's private last insets and status-bar flag (B0, C0).
 * - m, w (p.j_2): androidx.appcompat's MenuBuilder callbacks of ActionMenuView (kind 0) and of
 *   Toolbar (other kinds); they read ActionMenuView's and Toolbar's package-private menu listeners
 *   and menu host helper (N0, I0, T0, V0, b1).
 * - The constructors of kinds 3, 13 and 29 and B, G, a, b, c, e, f, h, i, j, k, n, u, getType and
 *   the kind-13 toString (w80/s90/z80/q80/u90/n90/t90 types): kotlin-reflect's declaration-container
 *   creator visitor, class-header and annotation visitors, type table and package fragment.
 * - The constructor(kind: Int), getCurrentState and updateState: androidx.datastore's in-memory
 *   cache of its State (kind 19, u5 states) and, for other kinds, a Compose runtime MutableVector.
 * - E, x (q8.s_2, q8.a_2): Glide's AssetUriLoader.FileDescriptorFactory and its asset fetcher.
 * - g, o, bundleToJson (uf/vf/we): Firebase Crashlytics' breadcrumb receiver of analytics events.
 * - then (SuccessContinuation): play-services-tflite's native initialization (kind 8) and a
 *   Play services task continuation over an AtomicReference.
 * - zza, y: a Play services internal provider, and an empty callback of one of the library
 *   interfaces above.
 */
package handlers

import android.content.Context
import android.content.res.AssetManager
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import bd.q4_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.tflite.internal.TfLiteJavaInitializerBase
import org.json.JSONException
import org.json.JSONObject
import org.tensorflow.lite.TensorFlowLite
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/** The library parts of ForwardingHandler, as R8 had merged them (kind and target as there). */
class ForwardingHandlerLibraryCopy : p.j_2, q8.s_2, q8.a_2, w80.n_2, s90.n_2, w80.n0_2, s90.l, uf.b_2, vf.a_2,
    we.c_2, SuccessContinuation<Any?, Any?>, l5.o_2 {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(container: q80.h0_2) {
        kind = 3
        target = container
    }

    constructor(typeTable: u90.z0_2) {
        kind = 29
        var types: List<*> = typeTable.c
        // Bit 1 of b decides whether types from index d onward are rebuilt. Without it the list is
        // kept as given.
        if ((typeTable.b and 1) == 1) {
            val firstNullable = typeTable.d
            // Types from the first nullable index on are rebuilt as nullable.
            types = types.mapIndexed { index, item ->
                var type = item as u90.t0_2
                if (index >= firstNullable) {
                    val builder = u90.t0_2.r(type)
                    builder.d = builder.d or 2
                    builder.f = true
                    type = builder.f()
                    // A rebuilt type that fails i() aborts the whole construction.
                    if (!type.i()) {
                        throw a10.t_2(1)
                    }
                }
                type
            }
        }
        target = types
    }

    constructor(packageFragment: n90.p_2) {
        kind = 13
        target = packageFragment
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 19 holds a flow starting at u5.d1_2.b. Every other kind gets a g2.e_2 over a
        // 16-slot array.
        when (kind) {
            19 -> target = ib0.r0_2.b(u5.d1_2.b)
            else -> target = g2.e_2(arrayOfNulls<t1.i_2>(16))
        }
    }

    /** Stores the latest insets and re-evaluates whether the status bar background is drawn. */
    override fun A(view: View?, insets: l5.t1_2): l5.t1_2 {
        val impl = insets.a
        val parent = target as CoordinatorLayout
        // Repeated identical insets skip the redraw and relayout below.
        if (!Objects.equals(parent.lastWindowInsets, insets)) {
            parent.B0 = insets
            val top = insets.d()
            val drawStatusBar = top > 0
            parent.C0 = drawStatusBar
            // Drawing is skipped only when there is no top inset and no background.
            parent.setWillNotDraw(!drawStatusBar && parent.background == null)
            if (!impl.o()) {
                val childCount = parent.childCount
                for (index in 0 until childCount) {
                    val child = parent.getChildAt(index)
                    if (child.fitsSystemWindows && (child.layoutParams as w4.e_2).a != null && impl.o()) {
                        break
                    }
                }
            }
            parent.requestLayout()
        }
        return insets
    }

    override fun B(name: z90.e_2?, enumClassId: z90.b_2?, enumEntryName: z90.e_2?) {}

    fun getType(index: Int): u90.t0_2 {
        return (target as List<*>)[index] as u90.t0_2
    }

    fun getCurrentState(): u5.c1_2 {
        return (target as ib0.a1_2).value as u5.c1_2
    }

    override fun E(factory: q8.x_2?): q8.r_2 {
        return q8.b_2(0, target as AssetManager, this)
    }

    override fun G(name: z90.e_2): s90.m? {
        val key = name.b()
        // "data" and "filePartClassNames" share handler 0, "strings" uses handler 1, and every
        // other key returns null.
        if ("data" != key && "filePartClassNames" != key) {
            if ("strings" == key) {
                return t90.c_2(this, 1)
            }
            return null
        }
        return t90.c_2(this, 0)
    }

    /** Replaces the cached state unless the current one is final or carries a newer version. */
    fun updateState(newState: u5.c1_2) {
        val flow = target as ib0.a1_2
        var current: Any?
        var updated: u5.c1_2
        // Compare-and-set loop: retries until flow.i accepts the swap from the value just read, so
        // concurrent writers never lose an update. u5.v0_2 and u5.d1_2.b always yield to the new
        // state, u5.k0_2 is never replaced, and any other state type throws.
        do {
            current = flow.value
            val state = current as u5.c1_2
            updated = if (state is u5.v0_2 || state == u5.d1_2.b) {
                newState
            } else if (state is u5.c_2) {
                // The new state wins only with a strictly greater a. With current a = 5, a new a
                // of 5 keeps the current state and a new a of 6 replaces it.
                if (newState.a <= state.a) state else newState
            } else if (state is u5.k0_2) {
                state
            } else {
                throw s70.CaptureModeException(0)
            }
        } while (!flow.i(current, updated))
    }

    override fun a() {}

    override fun b(descriptor: z80.j0_2, data: Any?): Any {
        return k(descriptor, data)
    }

    override fun c(classId: z90.b_2?, name: z90.e_2?): s90.l? {
        return null
    }

    override fun e(name: z90.e_2?, value: ea0.f_2?) {}

    override fun f() {
        w80.o0_2.b
    }

    override fun g(handler: wf.o_2?) {
        target = handler
        // 3 is Log.DEBUG, so the message appears only when debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun h(descriptor: z80.i0_2, data: Any?): Any {
        val container = target as q80.h0_2
        val contextReceivers: List<*> = descriptor.O0()
        // -1 means context receivers are present. Otherwise the count of non-null D0 and E0 gives
        // 0, 1 or 2, which picks the accessor class below.
        val receiverCount = if (!contextReceivers.isEmpty()) {
            -1
        } else {
            (if (descriptor.D0 != null) 1 else 0) + (if (descriptor.E0 != null) 1 else 0)
        }
        if (descriptor.f) {
            when (receiverCount) {
                -1 -> return q80.r0_2(container, descriptor)
                0 -> return q80.l0_2(container, descriptor)
                1 -> return q80.n0_2(container, descriptor)
                2 -> return q80.p0_2(container, descriptor)
            }
        } else {
            when (receiverCount) {
                -1 -> return q80.r1_2(container, descriptor)
                0 -> return q80.c1_2(container, descriptor)
                1 -> return q80.f1_2(container, descriptor)
                2 -> return q80.i1_2(container, descriptor)
            }
        }
        throw fb0.f0_2("Unsupported property: $descriptor")
    }

    override fun i(classId: z90.b_2, source: b90.a_2): s90.l? {
        if (classId == j90.w_2.b) {
            (target as kotlin.jvm.internal.d0_2).a = true
        }
        return null
    }

    override fun j(name: z90.e_2, value: Any?) {
        val header = target as t90.d_2
        val key = name.b()
        if ("version" == key) {
            // A version that is not an IntArray is ignored and leaves header.a unchanged.
            if (value is IntArray) {
                header.a = value
                return
            }
        } else if ("multifileClassName" == key) {
            // A non-String value stores null.
            header.b = value as? String
        }
    }

    override fun k(descriptor: w80.u_2, data: Any?): Any {
        return q80.j0_2(target as q80.h0_2, descriptor)
    }

    override fun m(menu: p.l, item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val listener = (target as ActionMenuView).N0
                var handled = false
                if (listener != null) {
                    val toolbar = (listener as l9.b_2).b as Toolbar
                    var consumed = false
                    // Menu providers get the item first. The toolbar's click listener is consulted
                    // only if none of them consumed it.
                    for (provider in toolbar.T0.c as CopyOnWriteArrayList<*>) {
                        if ((provider as androidx.fragment.app.k0_2).a.p()) {
                            consumed = true
                            break
                        }
                    }
                    if (!consumed) {
                        val clickListener = toolbar.V0
                        consumed = if (clickListener != null) {
                            ((clickListener as d20.b_2).a as k.f0_2).b.onMenuItemSelected(0, item)
                        } else {
                            false
                        }
                    }
                    if (consumed) {
                        handled = true
                    }
                    return handled
                }
                return handled
            }
            else -> return false
        }
    }

    override fun n(descriptor: z80.i_2, data: Any?): Any {
        return k(descriptor, data)
    }

    override fun o(params: Bundle?, name: String?) {
        val handler = target as wf.o_2?
        if (handler != null) {
            try {
                // A null bundle throws NullPointerException here, which the JSONException catch
                // does not handle.
                val breadcrumb = "\$A\$:" + bundleToJson(params!!, name)
                val logger = handler.a
                // The timestamp is relative to logger.d, not absolute epoch time.
                val timestamp = System.currentTimeMillis() - logger.d
                logger.p.a.a(wf.n_2(logger, timestamp, breadcrumb, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun then(result: Any?): Task<Any?> {
        return when (kind) {
            8 -> {
                val initializer: TfLiteJavaInitializerBase = target as ld.a_2
                val options = result as jd.a_2
                try {
                    // TensorFlowLite.init() runs before initializeNative. A missing native method
                    // becomes a failed task, while any other error propagates to the caller.
                    TensorFlowLite.init()
                    initializer.initializeNative(options.a)
                } catch (e: UnsatisfiedLinkError) {
                    return Tasks.forException<Any?>(Exception("Native initialization method not found", e))
                }
                Tasks.forResult<Any?>(null)
            }
            else -> {
                val reference = target as AtomicReference<*>
                // An empty reference produces a failed task carrying Status.RESULT_INTERNAL_ERROR instead of a null
                // result.
                if (reference.get() != null) {
                    Tasks.forResult<Any?>(reference.get() as rb.c_2)
                } else {
                    Tasks.forException<Any?>(com.google.android.gms.common.api.ApiException(Status.RESULT_INTERNAL_ERROR))
                }
            }
        }
    }

    override fun u(descriptor: z80.k0_2, data: Any?): Any {
        return k(descriptor, data)
    }

    override fun w(menu: p.l) {
        when (kind) {
            0 -> {
                val callback = (target as ActionMenuView).I0
                callback?.w(menu)
            }
            else -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.a.G0
                // Providers are notified only when there is no presenter or its h() returns false.
                // The builder callback runs either way.
                if (presenter == null || !presenter.h()) {
                    for (provider in toolbar.T0.c as CopyOnWriteArrayList<*>) {
                        (provider as androidx.fragment.app.k0_2).a.t()
                    }
                }
                val builderCallback = toolbar.b1
                builderCallback?.w(menu)
            }
        }
    }

    override fun x(manager: AssetManager, path: String): com.bumptech.glide.load.data.d_2 {
        return com.bumptech.glide.load.data.j_2(manager, path, 0)
    }

    override fun y() {}

    override fun zza(): Any {
        val context: Context = ((target as r60.a_2).b as q4_2).b
        return ve.i_2(context)
    }

    /** The kind-13 branch of ForwardingHandler.toString. */
    fun toStringKind13(): String {
        return when (kind) {
            13 -> {
                val fragment = target as n90.p_2
                "$fragment: " + (z9.f_2.g(fragment.w, n90.p_2.w0[0]) as Map<*, *>).keys
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, name: String?): String {
            val message = JSONObject()
            val obj = JSONObject()
            // Values are put as returned by Bundle.get. JSONObject.put rejects non-finite numbers
            // with JSONException. For one key "x" the result looks like
            // {"name":"e","parameters":{"x":1}}.
            for (key in bundle.keySet()) {
                obj.put(key, bundle.get(key))
            }
            message.put("name", name)
            message.put("parameters", obj)
            return message.toString()
        }
    }
}
