/*
 * Library code that R8 had merged into ComponentHolder, cut out of it: Crashlytics' stack-trace
 * trimming and analytics event receiver, Play services' DynamiteModule version policy,
 * Objects.toStringHelper, an API-list request and a task listener, the tag manager's idle timeout,
 * CameraX camera2's OutputSizesCorrector, OkHttp's Request, kotlin-reflect's nullability
 * annotation states, Compose UI's TextInputServiceAndroid, Material BottomSheetBehavior's own
 * window-insets listener (it writes the behavior's private insetTop, reads its private
 * padding/margin-insets flags and calls its internal peek-height update), Firebase In-App
 * Messaging's DataCollectionHelper and ConstraintLayout's ConstraintSet parsing, plus three
 * constructors over classes the app never names. The libraries run their own copies (or are on no
 * jar of the class path), and nothing in the app creates these kinds or calls these members. Kept
 * here unchanged in their text, out of the build for good.
 */
package app.dispatch11

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.CursorAnchorInfo
import androidx.camera.camera2.compat.quirk.ExtraSupportedOutputSizeQuirk
import com.google.android.gms.internal.measurement.h0_2
import com.google.android.gms.internal.measurement.q4_2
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
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import l5.t1_2
import nb.d0_2
import org.xmlpull.v1.XmlPullParserException
import q3.r_2
import z3.g0_2
import z3.z_2
import com.google.android.gms.tasks.OnCompleteListener

/**
 * The cut constructors and members as they stood in ComponentHolder (same slots first, second and
 * kind); each this(kind, first, second) is ComponentHolder's main constructor. The supertypes are
 * the ones only these members implemented.
 */
class ComponentHolderLibraryCopy : fg.a_2, l5.o_2, a0_2, yb.d_2, nf.b_2, OnCompleteListener<Any?> {
    // Crashlytics stack-trace trimming (MiddleOutFallbackStrategy), with the kind-8 constructor
    // below.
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

    constructor(strategies: Array<fg.a_2>) : this(8, strategies, og.d_2(22))

    // Crashlytics' analytics event receiver: events whose origin is "clx" go to the Crashlytics
    // logger, others to the breadcrumb logger.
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

    // Play services DynamiteModule's version policy wrapper (kind 17), with a() below, which
    // records the chosen module version.
    constructor(policy: yb.d_2) : this(17, policy, null)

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

    // The tag manager's idle-timeout handler (kind 9), with scheduleTimeout() below.
    constructor(owner: d1_2) : this(9, null, owner) {
        val handler = h0_2(owner.a.mainLooper, c1_2(this, 0), 4)
        Looper.getMainLooper()
        first = handler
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

    // Play services Objects.toStringHelper(instance) (kind 14).
    constructor(instance: Any) : this(14, ArrayList<Any?>(), instance) {
        d0_2.i(instance)
    }

    // A Play services request for a list of APIs, with its callback (kind 18).
    /**
     * An empty list is rejected before the instance is used.
     */
    constructor(apis: ArrayList<*>, callback: qc.c_2) : this(18, apis, callback) {
        d0_2.a("APIs must not be empty.", !apis.isEmpty())
    }

    // CameraX camera2's OutputSizesCorrector(cameraId) (kind 4): the ExtraSupportedOutputSizeQuirk
    // lookup and the excluded-sizes container.
    constructor(value: String) : this(4, b0.c_2.a.c(ExtraSupportedOutputSizeQuirk::class.java), null) {
        this.second = a30.c_2(value, '\u0000')
    }

    // An acquire/release guard around a close action (kind 1; e.a0_2, a class the app never names),
    // the layout of tryAcquire()/release().
    constructor(closeAction: e.a0_2) : this(1, AtomicInteger(0), AtomicBoolean(false))

    // A cache-backed registry for a30.a_2 (kind 16; np.a_2, oi.a_2, oi.b_2 are classes the app
    // never names).
    constructor(target: a30.a_2, primary: oi.a_2, secondary: oi.b_2) : this(16, target, null) {
        val cache = np.a_2(16)
        val registry = gj.j_2()
        registry.a = primary
        registry.b = secondary
        registry.c = cache
        registry.d = ConcurrentHashMap()
        this.second = registry
    }

    // OkHttp's Request(builder) (kind 13), with the kind-13 branch of toString() below.
    constructor(builder: rl.g_2) : this(13, builder.b as m50.b_2, null) {
        val config = builder.c as b9.g_2
        this.second = k30.h_2(config)
    }

    // A component built for nk.a_2 with a per-class lookup ko.a_2.g (kind 0; classes the app never
    // names).
    constructor(dependency: nk.a_2) : this(0, ko.a_2.g(ComponentHolder::class.java), dependency)

    // kotlin-reflect's nullability annotation states (kind 11), the only layout that implemented
    // a0_2.
    constructor(states: Map<*, *>) : this(11, states, null) {
        this.second = pa0.l("Java nullability annotation states").d(c90.i_2(this, 9))
    }

    // Compose UI's TextInputServiceAndroid(view, ...) constructor (kind 6).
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

    // A Play services task listener that drops a finished TaskCompletionSource from its owner's
    // pending set under the owner's lock.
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

    // Material BottomSheetBehavior's own window-insets listener.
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

    // Firebase In-App Messaging's DataCollectionHelper: the auto_init preference, then the manifest
    // flag, then the stored flag.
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

    // ConstraintLayout's ConstraintSet XML parsing (u4.m ConstraintSet, u4.h_2 Constraint, u4.a_2
    // custom attributes).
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

    // The kind-13 branch of toString() (OkHttp Request.toString).
    fun toStringKind13(): String {
        return if (kind == 13) {
            "Request{url=" + (this.first as m50.b_2) + '}'
        } else {
            super.toString()
        }
    }
}
