package app.consumers

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.s0
import androidx.fragment.app.w_2
import androidx.lifecycle.e1_2
import cameraadapter.LifecycleCameraAdapter
import cameras.CameraEntry
import cameras.CameraKey
import cameras.CameraRepository
import com.appsflyer.AFLogger
import com.google.android.gms.internal.mlkit_vision_face_bundled.dd_2
import com.stripe.android.stripecardscan.cardscan.CardScanActivity
import coroutines.CoroutineLauncher
import dispatching.BackgroundDispatcher
import functions.TaskLambda
import java.lang.ref.Reference
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet
import prefsqueue.PreferenceQueue
import rootviews.RootViews
import safety.CrashGuard
import scanflow.ScanCoroutine
import scanner.ScanTask
import scanui.ViewFinderOverlay
import sensitivity.SensitiveViews
import state.StateHolder
import ui.Errors
import viewscan.ViewLabeler
import viewscan.ViewTextScanner
import viewscan.ViewTraversal

/*
 * Library code set aside from DispatchRunnable, out of the build for good.
 *
 * Kind 15 of DispatchRunnable is AppsFlyer's own runnable that hands a logging callback to the
 * SDK's private static AFLogger method. R8 had merged it into DispatchRunnable; here the AppsFlyer
 * library on the class path runs its own copy, no app code creates kind 15, and the private
 * method can't be called from outside the library.
 */
fun DispatchRunnable.kind15() {
            AFLogger.a(target as (Any?) -> Nothing)
}

/*
 * Kind 1 is CameraX camera-lifecycle's own camera repository step (its LifecycleCameraRepository):
 * under the repository's lock it re-checks the active state of every lifecycle camera, or of the
 * selected keys only, against its lifecycle. The app never names these classes; the CameraX
 * library on the class path runs its own copy, and no app code creates kind 1.
 * R8 had merged it into DispatchRunnable; nothing in the app reaches it, and it stays out of the
 * build.
 */
fun DispatchRunnable.kind1() {
                val holder = target as StateHolder
                holder.refreshState()
                val repository = holder.repository as CameraRepository
                val selection = holder.selection as HashSet<*>?
                synchronized(repository.lock) {
                    // A null selection means every entry is refreshed. Selected keys that are no
                    // longer in the repository are skipped.
                    for (key in (selection ?: repository.entries.keys)) {
                        val cameraKey = key as CameraKey
                        if (repository.entries.containsKey(cameraKey)) {
                            repository.refresh(repository.entries[cameraKey] as CameraEntry)
                        }
                    }
                }
}

/*
 * Kind 5 is androidx fragment's own view-state restore (Fragment hands its saved view registry
 * state to its view lifecycle owner once and drops it), on the fragment's package-private fields.
 * The fragment library on the class path runs its own copy, and no app code creates kind 5.
 * R8 had merged it into DispatchRunnable; nothing in the app reaches it, and it stays out of the
 * build.
 */
fun DispatchRunnable.kind5() {
                val fragment = target as w_2
                val viewOwner = fragment.Z0
                // The saved state is handed over once and then nulled, so a later run cannot
                // restore it again.
                val savedState = fragment.d
                viewOwner.e.s(savedState)
                fragment.d = null
}

/*
 * Kind 6 is an androidx fragment internal check (a fragment-package object whose pending
 * collection must be empty when this runs). The fragment library on the class path runs its own
 * copy, and no app code creates kind 6.
 * R8 had merged it into DispatchRunnable; nothing in the app reaches it, and it stays out of the
 * build.
 */
fun DispatchRunnable.kind6() {
                // Throws if the collection still holds any element when this runs.
                val iterator = (target as s0).n.iterator()
                if (iterator.hasNext()) {
                    throw Errors.unexpected(iterator)
                }
}

/*
 * Kind 14 is the Facebook SDK's own codeless view observer (ViewObserver: skip while its crash
 * shield has the class disabled, walk the activity's root view, skip sensitive views, and index
 * every view whose text is 1 to 300 characters). That SDK is on no jar of this build's class path,
 * the app never names these classes, and no app code creates kind 14.
 * R8 had merged it into DispatchRunnable; nothing in the app reaches it, and it stays out of the
 * build.
 */
fun DispatchRunnable.kind14() {
                val scanner = target as ViewTextScanner
                val activityRef: Reference<*> = scanner.activityRef
                // The whole scan is skipped while CrashGuard has this class disabled.
                if (!CrashGuard.isDisabled(ViewTextScanner::class.java)) {
                    try {
                        try {
                            // The referent can be cleared at any time, so both the root view and
                            // the activity are checked for null before use.
                            val rootView = RootViews.rootOf(activityRef.get() as Activity?)
                            val activity = activityRef.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (child in ViewTraversal.childViews(rootView) as ArrayList<View>) {
                                    // Sensitive views are skipped before their text is read.
                                    if (SensitiveViews.isSensitive(child)) {
                                        continue
                                    }
                                    val text = ViewTraversal.textOf(child)
                                    // Only texts from 1 to 300 characters are indexed.
                                    if (text.length > 0 && text.length <= 300) {
                                        val localClassName = activity.localClassName
                                        ViewLabeler.index(child, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // ignored
                        }
                    } catch (e: Throwable) {
                        // Ordinary exceptions are swallowed by the inner catch, so only
                        // non-Exception throwables get here.
                        CrashGuard.report(ViewTextScanner::class.java, e)
                    }
                }
}

/*
 * Kind 16 is Firebase Messaging's own SharedPreferencesQueue.syncState (the queue is serialized,
 * every item followed by the separator, and committed under the queue's lock). The
 * firebase-messaging library on the class path runs its own copy, and no app code creates kind 16.
 * R8 had merged it into DispatchRunnable; nothing in the app reaches it, and it stays out of the
 * build.
 */
fun DispatchRunnable.kind16() {
                val queue = target as PreferenceQueue
                // Holding the deque's lock keeps items from changing while they are serialized.
                // commit writes synchronously on this thread.
                synchronized(queue.items as ArrayDeque<*>) {
                    val editor = (queue.preferences as SharedPreferences).edit()
                    val key = queue.queueKey as String
                    // Every item is followed by the separator, trailing one included: "a" and "b"
                    // with "," give "a,b,".
                    val builder = StringBuilder()
                    for (item in queue.items as ArrayDeque<String>) {
                        builder.append(item)
                        builder.append(queue.separator as String)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
}

/*
 * Kind 28 is Stripe card scan's own CardScanActivity start-up (it sets the view finder rect,
 * binds the camera adapter to the activity's lifecycle and starts the scan), on the activity's
 * private members. Stripe card scan is on no jar of this build's class path (a stand-in sits in
 * stubs/java), and no app code creates kind 28.
 * R8 had merged it into DispatchRunnable; nothing in the app reaches it, and it stays out of the
 * build.
 */
fun DispatchRunnable.kind28() {
                val activity = target as CardScanActivity
                (activity.Y0.value as ViewFinderOverlay).setViewFinderRect(dd_2.a(activity.W0.value as View))
                val adapter = activity.x() as LifecycleCameraAdapter
                activity.lifecycle.addObserver(adapter)
                adapter.bindCount++
                adapter.lifecycleOwner = activity
                val cameraAdapter = activity.x()
                val onCameraReady = ScanTask(activity, 1)
                val boundAdapter = cameraAdapter as LifecycleCameraAdapter
                val wrapped = TaskLambda(onCameraReady, 10)
                // The camera check and the queueing share the adapter's lock, so the task either
                // runs now on the camera or is queued for when one is set.
                synchronized(boundAdapter) {
                    val camera = boundAdapter.camera
                    if (camera != null) {
                        wrapped.invoke(camera)
                    } else {
                        boundAdapter.pendingTasks.add(TaskLambda(wrapped, 9))
                    }
                }
                val secondAdapter = activity.x()
                val secondTask = ScanTask(activity, 2)
                val runningAdapter = secondAdapter as LifecycleCameraAdapter
                LifecycleCameraAdapter.runOnCamera(runningAdapter, TaskLambda(11, secondTask, runningAdapter))
                val scope = e1_2.f(activity)
                CoroutineLauncher.launch(scope, BackgroundDispatcher.shared, null, ScanCoroutine(activity, null, 6), 2)
}
