/*
 * Library code that R8 had merged into app.actions.ActionInvoker, kept here as it was written. Each
 * kindN is the body of kind N of invoke:
 * 1 Compose UI's modifier-node invalidation (DelegatableNode invalidate) lambda; 2 androidx
 * lifecycle-livedata's CoroutineLiveData clearing its block runner when the block is done;
 * 8 hCaptcha's debug-info builder ("JSDI": package facts encoded as a JSON list with
 * kotlinx-serialization) and 9 its JSON encoding of a config with kotlinx-serialization, a library
 * on no jar of the class path; 10 Compose runtime's Recomposer frame-clock awaiter resume ("Recomposer
 * shutdown; frame clock awaiter will never resume"); 18 androidx savedstate's Recreator registration
 * on the owner's lifecycle; 22 Stripe's lazy "stripe_shared_prefs" SharedPreferences; 25 the Kotlin
 * runtime's array iterator (kotlin.jvm.internal.ArrayIterator).
 * The libraries on the class path run their own copies of this code. The app creates ActionInvoker
 * only with kinds 14, 15 and 16, so nothing in the app reaches these bodies; they fall to the else
 * branch of invoke now. This file stays out of the build for good and need not compile.
 */
package app.actions

import node.NodeUtils
import com.google.android.gms.internal.mlkit_vision_face_bundled.y0_2
import kotlin.jvm.internal.m0_2
import serialization.ListItemSerializer
import serialization.StringItemSerializer
import json.JsonHolder
import report.DebugReport
import runtime.ViewModelHolder
import runtime.RunState
import coroutines.PendingContinuation
import coroutines.PendingContinuationImpl
import java.util.concurrent.CancellationException
import debuginfo.DebugInfoCollector
import java.io.IOException
import android.util.Log
import savedstate.StateOwner
import savedstate.StateRecreator
import prefs.PreferencesProvider

fun ActionInvoker.kind1(): Any? {
    NodeUtils.invalidate(receiver as AppInfo)
    return Unit
}

fun ActionInvoker.kind2(): Any? {
    val it = receiver as androidx.lifecycle.g_2
    it.m = null
    return Unit
}

fun ActionInvoker.kind8(): Any? {
    val context = (receiver as DebugInfoCollector).context
    var jsonBundleString: String
    try {
        y0_2.c(m0_2.a)
        val serializer = ListItemSerializer(StringItemSerializer.instance)
        val entries = DebugInfoCollector.collectEntries(context.packageName, context.packageCodePath)
        jsonBundleString = JsonHolder.json.encodeToString(serializer, entries)
    } catch (_i: IOException) {
        Log.d("JSDI", "Cannot build debugInfo")
        jsonBundleString = "[]"
    }
    return jsonBundleString
}

fun ActionInvoker.kind9(): Any? {
    val it = receiver as DebugReport
    return JsonHolder.json.encodeToString(DebugReport.serializer(), it)
}

fun ActionInvoker.kind10(): Any? {
    val it = receiver as ViewModelHolder

    // The awaiter is taken and the state is checked under stateLock. At ShuttingDown
    // or below, the awaiter can never run, so this throws with closeCause attached.
    val emptyFrame: PendingContinuation? = synchronized(it.stateLock) {
        val pending = it.takeFrameAwaiter()

        if ((it.state.value as RunState) <= RunState.ShuttingDown) {
            val callstack_ = it.closeCause
            val excepction_ = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")

            excepction_.initCause(callstack_)
            throw excepction_
        }
        pending
    }

    // Resuming happens outside the lock, so the continuation never runs while
    // stateLock is held.
    if (emptyFrame != null) {
        @Suppress("UNCHECKED_CAST")
        (emptyFrame as PendingContinuationImpl<Unit>).resumeWith(Result.success(Unit))
    }

    return Unit
}

fun ActionInvoker.kind18(): Any? {
    val it = receiver as StateOwner
    it.getOwnerLifecycle().a(StateRecreator(it))
    return Unit
}

fun ActionInvoker.kind22(): Any? {
    val mCallback = receiver as PreferencesProvider
    // Mode 0 is Context.MODE_PRIVATE.
    return mCallback.context.getSharedPreferences("stripe_shared_prefs", 0)
}

fun ActionInvoker.kind25(): Any? {
    @Suppress("UNCHECKED_CAST")
    val mCallback = receiver as Array<Any?>
    return kotlin.jvm.internal.q_2.a(mCallback)
}
