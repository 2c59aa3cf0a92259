/*
 * Library code that R8 had merged into app/order3/DispatchingListener.kt, set aside here. It stays
 * out of the build for good and does not have to compile.
 *
 * - The (CoroutineContext, Function2) constructor (kind 15) and attachCompleter kinds 15-17:
 *   WorkManager's own futures (its coroutine launchFuture, executeAsync and setForegroundAsync over
 *   androidx CallbackToFutureAdapter, with its DirectExecutor and cancellation flags).
 * - The (RenderPipeline, CameraConfig) and (EffectPipeline, CameraConfig) constructors (kinds 18
 *   and 23), attachCompleter kind 18 and its else branch ("Init GlRenderer") and
 *   onTransformationUpdate: CameraX's surface processor initialising and reconfiguring its GL
 *   renderer (TransformationListener).
 * - execute (kind 28 and its else branch): Google datatransport's SQLite event store deleting sent
 *   events ("DELETE FROM events WHERE _id in") and recording dropped ones (INVALID_PAYLOD), run
 *   through its SynchronizationGuard.CriticalSection.
 *
 * The libraries on the class path run their own copies of this code; no app file creates these
 * kinds or calls these members (the app creates kinds 4, 5, 6, 7, 8, 11 and the kind-13
 * constructor), so nothing in the app reaches it.
 */
package app.order3

import androidx.fragment.app.e_2
import camera.CameraConfig
import camera.PendingSurfaceRequest as SurfaceRequest
import camera.TransformationInfo
import camera.TransformationListener
import cancellation.JobCanceller
import consumers.FailureHandler
import coroutines.Coroutines
import coroutines.Job
import coroutines.JobKeys
import coroutines.LaunchMode
import effects.EffectPipeline
import foreground.ForegroundTask
import futurebridge.CompleterCoroutine
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import gl.GlUtils
import gl.InputFormat
import lambdas.SuspendBlock
import metrics.DropReason
import persistence.EventDatabase
import render.RenderPipeline
import sync.CriticalSection
import upload.Uploader
import work.CancelFlag
import work.DirectExecutor
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/** The constructors, as they stood in the class. */
class DispatchingListenerLibraryCopyConstructors {
    /**
     * Kind 15 is served by attachCompleter. The context goes in first and the suspend block in
     * second.
     */
    constructor(context: CoroutineContext, function: Function2<*, *, *>) {
        kind = 15
        val start = LaunchMode.DEFAULT
        this.first = context
        this.second = function as SuspendBlock
    }

    /**
     * Kind 18 is served by attachCompleter, which submits renderer initialisation to this
     * pipeline.
     */
    constructor(pipeline: RenderPipeline, config: CameraConfig) {
        kind = 18
        val map = Collections.EMPTY_MAP
        this.first = pipeline
        this.second = config
    }

    /**
     * Kind 23 takes the else branch of attachCompleter and does the same initialisation on an
     * effect pipeline.
     */
    constructor(pipeline: EffectPipeline, config: CameraConfig) {
        kind = 23
        val map = Collections.EMPTY_MAP
        this.first = pipeline
        this.second = config
    }
}

/** The members, as they stood in the class (first and second are the listener's own). */
object DispatchingListenerLibraryCopy {
    fun DispatchingListener.execute(): Any? {
        when (kind) {
            28 -> {
                val uploader = first as Uploader
                val ids = second as Iterable<*>
                val store = uploader.eventStore as EventDatabase
                // An empty id set issues no statement.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventDatabase.toIdList(ids)
                    store.getDatabase().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val uploader = first as Uploader
                for (entry in (second as HashMap<*, *>).entries) {
                    val recorder = uploader.healthRecorder
                    // Each entry maps a log source to the number of its events dropped as invalid.
                    val count = (entry.value as Int).toLong()
                    val logSource = entry.key as String
                    (recorder as EventDatabase).recordDroppedEvents(count, DropReason.INVALID_PAYLOD, logSource)
                }
                return null
            }
        }
    }

    fun DispatchingListener.onTransformationUpdate(info: TransformationInfo) {
        val pipeline = first as RenderPipeline
        val request = second as SurfaceRequest
        val format: InputFormat
        // YUV input is chosen only when both the camera and the update carry a transform.
        if (request.camera.hasTransform() && info.hasCameraTransform) {
            format = InputFormat.YUV
        } else {
            format = InputFormat.DEFAULT
        }
        val renderer = pipeline.renderer
        // These checks run before any renderer state is read or changed.
        GlUtils.checkInitialized(renderer.initialized, true)
        GlUtils.checkGlThread(renderer.glThread)
        // The renderer is reconfigured only when the format actually changes.
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format
            renderer.reconfigure(renderer.outputSurface)
        }
    }

    fun DispatchingListener.attachCompleter(completer: Completer<Any?>): Any? {
        when (kind) {
            15 -> {
                val context = first as CoroutineContext
                val start = LaunchMode.DEFAULT
                val block = second as SuspendBlock
                val job = context[JobKeys.KEY] as Job?
                completer.addCancellationListener(JobCanceller(job, 28), DirectExecutor.INSTANCE)
                return Coroutines.launchJob(Coroutines.scopeOf(context), null, start, CompleterCoroutine(block, completer, null), 1)
            }
            16 -> {
                val executor = first as Executor
                val task = second as ForegroundTask
                val cancelled = AtomicBoolean(false)
                // The listener runs on the cancelling thread and only sets the flag. The same flag
                // is handed to the work given to the executor.
                completer.addCancellationListener(CancelFlag(cancelled, 0), DirectExecutor.INSTANCE)
                executor.execute(e_2(cancelled, completer, task, 15))
                return "setForegroundAsync"
            }
            17 -> {
                val executor = first as Executor
                val action = second as Function0<*>
                val cancelled = AtomicBoolean(false)
                completer.addCancellationListener(CancelFlag(cancelled, 1), DirectExecutor.INSTANCE)
                executor.execute(e_2(cancelled, completer, action, 16))
                return Unit
            }
            18 -> {
                val pipeline = first as RenderPipeline
                val config = second as CameraConfig
                val map = Collections.EMPTY_MAP
                // Failures in the submitted initialisation go to the failure handler instead of
                // this caller.
                pipeline.submit(e_2(pipeline, config, completer), FailureHandler(16))
                return "Init GlRenderer"
            }
            else -> {
                val pipeline = first as EffectPipeline
                val config = second as CameraConfig
                val map = Collections.EMPTY_MAP
                pipeline.submit(e_2(pipeline, config, completer), FailureHandler(16))
                return "Init GlRenderer"
            }
        }
    }
}
