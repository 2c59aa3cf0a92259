package app.dispatch11

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.Xml
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.CursorAnchorInfo
import androidx.camera.camera2.compat.quirk.ExtraSupportedOutputSizeQuirk
import com.google.android.gms.common.api.internal.o_2
import com.google.android.gms.internal.measurement.h0_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import d3.i0_2
import app.dispatch6.n_2
import tagmanager.c1_2
import tagmanager.d1_2
import j90.a0_2
import java.io.IOException
import java.util.ArrayList
import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import app.payment3.da_2
import l5.t1_2
import nb.d0_2
import org.xmlpull.v1.XmlPullParserException
import q3.r_2
import wo.a2_2
import y6.v0_2
import z3.g0_2
import z3.z_2

/**
 * What first and second hold depends on kind, which is fixed at construction. Every cast below
 * assumes the instance was built through the matching constructor.
 */
class ComponentHolder : o_2<Any, Any>, fg.a_2, l5.o_2, a0_2, yb.d_2, nf.b_2, m60.c_2, xv.a_2, OnCompleteListener<Any?> {
    @JvmField
    var first: Any?
    @JvmField
    var second: Any?
    @JvmField
    val kind: Int

    /**
     * Traces of 1024 frames or fewer are returned untouched. Only the first strategy in the array
     * is tried, and if its result is still over 1024 frames, the og.d_2 fallback in second trims
     * it.
     */
    override fun e(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) return elements
        @Suppress("UNCHECKED_CAST")
        val strategies = first as Array<fg.a_2>
        var trimmed = elements
        for (i in 0..<1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) break
            trimmed = strategy.e(elements)
        }
        if (trimmed.size > 1024) return (second as og.d_2).e(trimmed)
        return trimmed
    }

    /**
     * viewType indexes the enum array directly, so a value outside its range throws.
     */
    override fun c(parent: ViewGroup, viewType: Int): v0_2 {
        @Suppress("UNCHECKED_CAST")
        val type = (first as Array<Enum<*>>)[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        val inflate = pw.i_2(11, layoutInflater, parent)
        @Suppress("UNCHECKED_CAST")
        val creator = second as Function2<Any, Any, v0_2>
        return creator(type, inflate)
    }

    /**
     * Kind 24 keeps two SparseIntArray instances; every other kind keeps two AtomicInteger
     * counters.
     */
    constructor(kind: Int) : this(kind, null, null) {
        first = if (kind == 24) SparseIntArray() else AtomicInteger()
        second = if (kind == 24) SparseIntArray() else AtomicInteger()
    }

    constructor(policy: yb.d_2) : this(17, policy, null)

    override fun f(id: Int, bundle: Bundle) {
        val locale = Locale.US
        val message = "Analytics listener received message. ID: " + id + ", Extras: " + bundle
        // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled
        // for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = bundle.getString("name")
        if (name != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // A missing params bundle counts as empty, so it is routed to second. Only an "_o"
            // value of "clx" goes to first.
            val logger: uf.b_2? = if ("clx" == params.getString("_o")) {
                first as n_2?
            } else {
                second as q.n_2?
            }
            logger?.o(params, name)
        }
    }

    override fun b(disposable: n60.c_2) {
        (first as m60.c_2).b(disposable)
    }

    /**
     * A null value is recorded as "name=null".
     */
    fun add(value: Any?, name: String) {
        val entry = name + "=" + value.toString()
        @Suppress("UNCHECKED_CAST")
        val list = first as ArrayList<String>
        list.add(entry)
    }

    constructor(owner: d1_2) : this(9, null, owner) {
        val handler = h0_2(owner.a.mainLooper, c1_2(this, 0), 4)
        Looper.getMainLooper()
        first = handler
    }

    constructor(instance: Any) : this(14, ArrayList<Any?>(), instance) {
        d0_2.i(instance)
    }

    constructor(tag: String, api: bc.b_2, options: com.google.android.gms.common.api.d_2) : this(5, api, tag)

    /**
     * An empty list is rejected before the instance is used.
     */
    constructor(apis: ArrayList<*>, callback: qc.c_2) : this(18, apis, callback) {
        d0_2.a("APIs must not be empty.", !apis.isEmpty())
    }

    constructor(typeEnumValues: Array<out Enum<*>>, viewHolderCreator: Function2<*, *, *>) : this(23, typeEnumValues, viewHolderCreator)

    constructor(source: a2_2) : this(15, EnumMap<ur.b_2, Any?>(ur.b_2::class.java), source)

    constructor(value: String) : this(4, b0.c_2.a.c(ExtraSupportedOutputSizeQuirk::class.java), null) {
        this.second = a30.c_2(value, '\u0000')
    }

    constructor(parent: a70.o_2, downstream: m60.c_2) : this(21, downstream, parent)

    constructor(closeAction: e.a0_2) : this(1, AtomicInteger(0), AtomicBoolean(false))

    constructor(target: a30.a_2, primary: oi.a_2, secondary: oi.b_2) : this(16, target, null) {
        val cache = np.a_2(16)
        val registry = gj.j_2()
        registry.a = primary
        registry.b = secondary
        registry.c = cache
        registry.d = ConcurrentHashMap()
        this.second = registry
    }

    constructor(builder: rl.g_2) : this(13, builder.b as m50.b_2, null) {
        val config = builder.c as b9.g_2
        this.second = k30.h_2(config)
    }

    constructor(dependency: nk.a_2) : this(0, ko.a_2.g(ComponentHolder::class.java), dependency)

    constructor(strategies: Array<fg.a_2>) : this(8, strategies, og.d_2(22))

    constructor(states: Map<*, *>) : this(11, states, null) {
        this.second = pa0.l("Java nullability annotation states").d(c90.i_2(this, 9))
    }

    constructor(view: View, options: r_2) : this(6, view, null) {
        rl.g_2(view)
        Choreographer.getInstance()
        // The range is packed as start in the high and end in the low 32 bits.
        val range = g0_2.b
        val length = z3.e_2("").b.length
        g0_2.c
        // For example, range = (3L shl 32) or 7 gives start 3 and end 7. With a length of 5, end
        // clamps to 5, so z_2.b is called with (3, 5). A negative end is first replaced by 0.
        val start = (range shr 32).toInt()
        var nonNegativeEnd = 0
        val clampedStart: Int = start.coerceIn(0, length)
        val end = (range and 4294967295L).toInt()
        if (end >= 0) {
            nonNegativeEnd = end
        }
        val clampedEnd = nonNegativeEnd.coerceIn(0, length)
        // Compares against the unclamped values, so z_2.b runs only when either bound was out of
        // [0, length].
        if (clampedStart != start || clampedEnd != end) {
            z_2.b(clampedStart, clampedEnd)
        }
        d4.b_2.e
        ArrayList<Any?>()
        this.second = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, i0_2(this, 2))
        CursorAnchorInfo.Builder()
        Matrix()
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(kind: Int, flag: Boolean) : this(kind, null, null) {
    }

    /**
     * The parcel is written in a fixed order: interface token, callback binder, params, argument
     * string, then options. The receiving side reads it in that order, so the sequence must not
     * change.
     */
    override fun accept(client: Any, completionSource: Any) {
        @Suppress("UNCHECKED_CAST")
        val source = completionSource as TaskCompletionSource<Any>
        val owner = this.first as bc.d_2
        val params = this.second as hb.a_2
        val remoteClient = client as bc.e_2
        val callback = bc.c_2(owner, source)
        val service = remoteClient.n() as bc.l
        val config = com.google.android.gms.common.api.g_2(-1, -1, 0, true)
        val creator: Parcelable.Creator<com.google.android.gms.common.api.f_2> =
            com.google.android.gms.common.api.f_2.CREATOR
        val apiOptions = com.google.android.gms.common.api.f_2(config, false)
        apiOptions.c = false
        val argument = owner.l
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.c)
        val flag = bc.i_2.a
        parcel.writeStrongBinder(callback)
        bc.i_2.b(parcel, params)
        parcel.writeString(argument)
        bc.i_2.b(parcel, apiOptions)
        service.d(parcel, 4)
    }

    /**
     * Removing the pending message with the same token first keeps exactly one timeout queued;
     * each call restarts the 1,800,000 ms (30 minute) delay.
     */
    fun scheduleTimeout() {
        val handler = this.first as Handler
        val token = d1_2.l
        handler.removeMessages(1, token)
        handler.sendMessageDelayed(handler.obtainMessage(1, token), 1800000L)
    }

    /**
     * Removal happens under owner.f, the lock that guards owner.e.
     */
    override fun onComplete(task: Task<Any?>) {
        val owner = this.first as ze.c_2
        val source = this.second as TaskCompletionSource<*>
        synchronized(owner.f) {
            owner.e.remove(source)
        }
    }

    /**
     * second is expected to be null on entry. After the call, it holds result.a when c is -1,
     * result.b when c is 1, and 0 otherwise.
     */
    override fun a(context: Context, name: String, versions: yb.c_2): g90.i_2 {
        d0_2.l(this.second == null)
        val result = (first as yb.d_2).a(context, name, versions)
        second = when (result.c) {
            -1 -> result.a
            1 -> result.b
            else -> 0
        }
        return result
    }

    /**
     * In RTL layouts, the start and end padding swap sides, so the left padding uses the end value
     * and the right padding uses the start value.
     */
    override fun A(view: View, insets: t1_2): t1_2 {
        val callback = this.first as q4_2
        val padding = this.second as g90.i_2
        val start = padding.a
        val end = padding.b
        val bottom = padding.c
        val insetsImpl = insets.a
        val systemInsets = insetsImpl.g(519)
        val gestureInsets = insetsImpl.g(32)
        val behavior = callback.c as BottomSheetBehavior<*>
        val insetTop = systemInsets.b
        val insetRight = systemInsets.c
        val insetLeft = systemInsets.a
        behavior.w = insetTop
        val isRtl = view.layoutDirection == 1
        var paddingBottom = view.paddingBottom
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        val fitToBottom = behavior.o
        if (fitToBottom) {
            val systemBottom = insets.a()
            behavior.v = systemBottom
            paddingBottom = systemBottom + bottom
        }
        val newPaddingLeft = if (behavior.p) {
            (if (isRtl) end else start) + insetLeft
        } else {
            paddingLeft
        }
        val newPaddingRight = if (behavior.q) {
            (if (!isRtl) end else start) + insetRight
        } else {
            paddingRight
        }
        val layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams)
        var changed = false
        if (behavior.s && layoutParams.leftMargin != insetLeft) {
            layoutParams.leftMargin = insetLeft
            changed = true
        }
        if (behavior.t && layoutParams.rightMargin != insetRight) {
            layoutParams.rightMargin = insetRight
            changed = true
        }
        if (behavior.u) {
            val topInset = systemInsets.b
            if (layoutParams.topMargin != topInset) {
                layoutParams.topMargin = topInset
                changed = true
            }
        }
        // Layout params are reassigned only when a margin actually changed, to avoid requesting an
        // extra layout.
        if (changed) {
            view.layoutParams = layoutParams
        }
        view.setPadding(newPaddingLeft, view.paddingTop, newPaddingRight, paddingBottom)
        val useGestureInsets = callback.b
        if (useGestureInsets) {
            behavior.m_2 = gestureInsets.d
        }
        // The behavior is recalculated only when one of its inset-derived fields was updated
        // above.
        if (fitToBottom || useGestureInsets) {
            behavior.M()
        }
        return insets
    }

    /**
     * The stored "auto_init" preference has priority, then the manifest meta-data flag, and then
     * the flag held in second.
     */
    fun isAutoInitEnabled(): Boolean {
        val settings = this.first as zh.c_2
        val app = settings.b as jf.h_2
        app.a()
        if ((app.a as Application).getSharedPreferences(
                "com.google.firebase.inappmessaging",
                0
            ).contains("auto_init")
        ) {
            val prefsApp = settings.b as jf.h_2
            prefsApp.a()
            val sharedPreferences = (prefsApp.a as Application).getSharedPreferences(
                "com.google.firebase.inappmessaging",
                0
            )
            return if (sharedPreferences.contains("auto_init")) {
                sharedPreferences.getBoolean("auto_init", true)
            } else {
                true
            }
        } else {
            val metaApp = settings.b as jf.h_2
            metaApp.a()
            val application = metaApp.a as Application
            try {
                val packageManager = application.packageManager
                if (packageManager != null) {
                    val applicationInfo =
                        packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
                    if (applicationInfo != null) {
                        val metaData = applicationInfo.metaData
                        if (metaData != null && metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
                            return applicationInfo.metaData.getBoolean("firebase_inapp_messaging_auto_data_collection_enabled")
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Fall back to the stored flag.
            }
            return (this.second as AtomicBoolean).get()
        }
    }

    /**
     * When the predicate accepts the error, the stream completes normally instead. When the
     * predicate itself throws, both errors are passed on together.
     */
    override fun onError(e: Throwable) {
        val downstream = this.first as m60.c_2
        val test = try {
            ((this.second as a70.o_2).c as p60.i_2<Any?>).test(e)
        } catch (error: Throwable) {
            da_2.a(error)
            downstream.onError(o60.b_2(e, error))
            return
        }
        if (test) {
            downstream.onComplete()
            return
        }
        downstream.onError(e)
        return
    }

    override fun onComplete() {
        (this.first as m60.c_2).onComplete()
    }

    /**
     * A permit is counted only while the flag in second is unset; each successful call must be
     * paired with one release().
     */
    fun tryAcquire(): Boolean {
        synchronized(this) {
            var acquired = false
            if (!(this.second as AtomicBoolean).get()) {
                (this.first as AtomicInteger).incrementAndGet()
                acquired = true
            }
            return acquired
        }
    }

    fun clear2() {
        (this.first as SparseIntArray).clear()
    }

    /**
     * The decrement stays applied even when the count drops below zero, so the counter remains
     * negative after the exception. The throw happens outside the lock.
     */
    fun release() {
        synchronized(this) {
            (this.first as AtomicInteger).decrementAndGet()
            if ((this.first as AtomicInteger).get() >= 0) {
                return
            }
        }
        throw IllegalStateException("Unbalanced call to unblock() detected.")
    }

    /**
     * Kind 14 renders as the held object's simple class name followed by the add() entries, for
     * example "Foo{a=1, b=null}". Other kinds besides 13 use the default form.
     */
    override fun toString(): String {
        val kind = this.kind
        return if (kind == 13) {
            "Request{url=" + (this.first as m50.b_2) + '}'
        } else if (kind != 14) {
            super.toString()
        } else {
            val stringBuilder = StringBuilder(100)
            stringBuilder.append(this.second!!::class.java.simpleName)
            stringBuilder.append('{')
            @Suppress("UNCHECKED_CAST")
            val parts = this.first as ArrayList<String>
            val partsSize = parts.size
            var i = 0
            while (i < partsSize) {
                stringBuilder.append(parts[i])
                if (i < partsSize - 1) {
                    stringBuilder.append(", ")
                }
                i++
            }
            stringBuilder.append('}')
            stringBuilder.toString()
        }
    }

    /**
     * Only the first attribute named "id" is handled; the method returns right after it. If there
     * is no such attribute, nothing is stored in second.
     */
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        val constraintSet = u4.m()
        val attributeCount = parser.attributeCount
        var index = 0
        while (index < attributeCount) {
            val attributeName = parser.getAttributeName(index)
            val attributeValue = parser.getAttributeValue(index)
            if (attributeName != null && attributeValue != null) {
                if ("id" == attributeName) {
                    var id = -1
                    // A value containing '/' is looked up by the name after the slash. Otherwise
                    // the characters after the first are parsed as an integer, and parseInt throws
                    // on non-digits.
                    if (attributeValue.contains("/")) {
                        val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                        val resources = context.resources
                        id = resources.getIdentifier(name, "id", context.packageName)
                    }
                    if (id == -1) {
                        if (attributeValue.length > 1) {
                            id = Integer.parseInt(attributeValue.substring(1))
                        } else {
                            Log.e("ConstraintLayoutStates", "error in parsing id")
                        }
                    }
                    try {
                        var constraint: u4.h_2? = null
                        var eventType = parser.eventType
                        // Event codes follow XmlPullParser: 0 start document, 1 end document, 2
                        // start tag, 3 end tag. Parsing stops at the end of the document or at the
                        // closing constraintset tag.
                        loop@ while (eventType != 1) {
                            if (eventType != 0) {
                                if (eventType != 2) {
                                    if (eventType == 3) {
                                        // End tags are matched case-insensitively, while start
                                        // tags below are matched exactly. Closing a constraint
                                        // stores it under its own key and clears the current one,
                                        // which must be non-null here.
                                        when (parser.name.lowercase(Locale.ROOT)) {
                                            "guideline", "constraint", "constraintoverride" -> {
                                                val key = constraint!!.a
                                                constraintSet.c.put(key, constraint)
                                                constraint = null
                                            }
                                            "constraintset" -> break@loop
                                            else -> {}
                                        }
                                    }
                                } else {
                                    when (parser.name) {
                                        "Layout" -> {
                                            // Child elements must sit inside an open Constraint,
                                            // Guideline, Barrier or ConstraintOverride; otherwise
                                            // parsing fails with the line number.
                                            constraint ?: throw RuntimeException(
                                                "XML parser error must be within a Constraint "
                                                        + parser.lineNumber
                                            )
                                            constraint.d.a(context, Xml.asAttributeSet(parser))
                                        }

                                        "Motion" -> {
                                            constraint ?: throw RuntimeException(
                                                "XML parser error must be within a Constraint "
                                                        + parser.lineNumber
                                            )
                                            constraint.c.a(context, Xml.asAttributeSet(parser))
                                        }

                                        "ConstraintOverride" -> {
                                            constraint =
                                                u4.m.e(context, Xml.asAttributeSet(parser), true)
                                        }

                                        "PropertySet" -> {
                                            constraint ?: throw RuntimeException(
                                                "XML parser error must be within a Constraint "
                                                        + parser.lineNumber
                                            )
                                            constraint.b.a(context, Xml.asAttributeSet(parser))
                                        }

                                        "Transform" -> {
                                            constraint ?: throw RuntimeException(
                                                "XML parser error must be within a Constraint "
                                                        + parser.lineNumber
                                            )
                                            constraint.e.a(context, Xml.asAttributeSet(parser))
                                        }

                                        "Guideline" -> {
                                            constraint =
                                                u4.m.e(context, Xml.asAttributeSet(parser), false)
                                            constraint.d.a = true
                                        }

                                        "Barrier" -> {
                                            constraint =
                                                u4.m.e(context, Xml.asAttributeSet(parser), false)
                                            constraint.d.h0 = 1
                                        }

                                        "Constraint" -> {
                                            constraint =
                                                u4.m.e(context, Xml.asAttributeSet(parser), false)
                                        }

                                        "CustomMethod", "CustomAttribute" -> {
                                            constraint ?: throw RuntimeException(
                                                "XML parser error must be within a Constraint "
                                                        + parser.lineNumber
                                            )
                                            u4.a_2.a(context, parser, constraint.f)
                                        }

                                        else -> {}
                                    }
                                }
                            } else {
                                parser.name
                            }
                            eventType = parser.next()
                        }
                    } catch (e: XmlPullParserException) {
                        Log.e("ConstraintSet", "Error parsing XML resource", e)
                    } catch (e2: IOException) {
                        Log.e("ConstraintSet", "Error parsing XML resource", e2)
                    }
                    // Reached even after a logged parse error, so a partly filled set is still
                    // stored under the id.
                    @Suppress("UNCHECKED_CAST")
                    val sparseArray = second as SparseArray<u4.m>
                    sparseArray.put(id, constraintSet)
                    return
                }
            }
            index++
        }
    }

    companion object {
        @JvmStatic
        fun countBlocks(itemCount: Int, blockSize: Int): Int {
            var filled = 0
            var blocks = 0
            for (item in 0..<itemCount) {
                if (++filled == blockSize) {
                    blocks++
                    filled = 0
                } else if (filled > blockSize) {
                    blocks++
                    filled = 1
                }
            }
            return if (filled + 1 > blockSize) {
                blocks + 1
            } else {
                blocks
            }
        }
    }
}
