/*
 * Wraps one deferred action in a Runnable: the int kind picks a branch in run, and the two untyped
 * fields carry that branch's inputs, cast there to the types it expects. Branches remove listeners
 * and callbacks from shared sets, wire SurfaceTexture-backed input and output surfaces into frame
 * processors, adjust views (soft keyboard, margins, a progress bottom bar), finish a scheduled
 * job, persist a non-fatal exception, and publish a refreshed camera list to a future completer.
 * run keeps no state of its own beyond the three fields set at construction, so the action's
 * effect depends only on those fields and on the objects they reference when it runs.
 */
package app.dispatch10

import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.lanviren.taxi.android.presentation.StateActivity
import com.lanviren.taxi.design.customviews.TextField
import com.lanviren.taxi.design.customviews.bottombar.layout.ProgressBottomBarLayout

import express.libya.driver.R

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import bottombar.BarContent
import bridge.TargetHolder
import callbacks.TaggedCallback
import callbackset.CallbackSet
import camera.CameraControl
import camera.CameraImpl
import camera.ResultCheck
import camera.ResultListener
import camera.SessionStarter
import camerabase.CameraIdentifier
import camerabase.OutputEvent
import camerabase.PresenceError
import camerabase.PresenceSource
import camerabase.SurfaceRequestInfo
import cameracompat.CameraAccessError
import cameracompat.CameraManagerCompat
import capture.CaptureResultListener
import challenge.ChallengeStateFactory
import consumers.EventConsumer
import core.AttachInfo
import core.CaptureCallback
import core.StateObserver
import core.StateUpdate
import crash.CrashController
import crash.CrashCore
import data.DataEvent
import dualeffects.DualFrameProcessor
import dualeffects.DualSurfaceReleaseCallback
import effects.FrameProcessor
import effects.OutputTarget
import effects.SnapshotRequest
import effects.SurfaceReleaseCallback
import entries.Entry
import entries.EntrySink
import app.bus.Event
import events.EventDispatcher
import events.EventListener
import gl.GlUtils as GlChecks
import handlers.CloseHandler
import handling.EventHandler
import velronia.push.ServiceHolder as Listener
import app.dispatch.Dispatcher as ListenerSet
import metadata.EventMetadata
import presenter.ScreenPresenter
import progress.ProgressPresenter
import progress.VisibilityCallback
import app.presentation.view.BaseToolbarActivity as ToolbarScreen
import sources.RegistrySource
import state.ProgressState
import support.SupportHolder
import values.ValueSource
import visibility.VisibilityConsumer

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

/**
 * Runnable that performs one of several deferred actions, chosen by [kind],
 * on the two objects it was created with.
 */
class TaskRunner(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /**
     * Shortcut for the non-fatal exception branch: it always uses kind 19, with the CrashCore as
     * first and the exception as second.
     */
    constructor(core: CrashCore, exception: Exception) : this(19, core, exception)

    /**
     * Dispatches on kind. A kind that matches no branch, such as 3 or anything above 28, falls
     * through and does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each kind expects specific types in first and second; a mismatch throws
        // ClassCastException.
        when (kind) {
            0 -> {
                // Kind 0 removes one listener from the set's listener collection. If the listener
                // is absent, the collection is left as it is.
                val listenerSet = first as ListenerSet
                val listener = second as Listener
                listenerSet.listeners.remove(listener)
            }
            1 -> {
                val editText: View = first as EditText
                val textField: View = second as TextField
                // Kind 1 focuses the field before asking for the keyboard, so the input method has
                // a focused target. The service is looked up through the TextField's context, not
                // the EditText's.
                editText.requestFocus()
                val systemService = textField.context.getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(editText, 1)
            }
            2 -> {
                val factory = first as ChallengeStateFactory
                val action = second as (View) -> Unit
                // Kind 2 runs the action only when the factory currently holds a non-null contract
                // view. Otherwise the action is dropped without running.
                val view = factory.contractView as View?
                if (view != null) {
                    action.invoke(view)
                }
            }
            4 -> {
                // Kind 4 reads source.value when the runnable runs, not when it was created, and
                // hands that value to the consumer, even if it is null.
                val source = first as ValueSource
                (second as Consumer<Any?>).accept(source.value)
            }
            5 -> {
                // Kind 5 appends the registry source to the presenter's sources.
                val presenter = first as ScreenPresenter
                val source = second as RegistrySource
                presenter.sources.add(source)
            }
            6 -> {
                val processor = first as FrameProcessor
                // Kind 6 queues the snapshot request on the processor.
                val request = second as SnapshotRequest
                processor.pendingSnapshots.add(request)
            }
            7 -> {
                val processor = first as FrameProcessor
                val output = second as OutputTarget
                // Kind 7 asks the output for a surface on the processor's executor, registers it
                // with the renderer, then records output to surface in outputSurfaces. Any later
                // lookup by output depends on that entry.
                val surface = output.getSurface(processor.executor, CloseHandler(1, processor, output))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
            8 -> {
                val processor = first as FrameProcessor
                val request = second as SurfaceRequestInfo
                // Kind 8 counts this input surface before anything else, so the count already
                // includes it if one of the checks below throws.
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                // Both checks must pass before the texture id is read. The renderer has to be
                // initialized, and this code has to run on its GL thread, because the
                // SurfaceTexture is created here.
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkGlThread(renderer.glThread)
                val textureId = renderer.textureId
                val texture = SurfaceTexture(textureId)
                val resolution = request.resolution
                // The buffer size comes from the request's resolution. For a 1920 by 1080 request,
                // the producer's default buffers are 1920 by 1080.
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                val executor = processor.executor
                // The info listener is installed before the surface is provided, and both use the
                // processor's executor.
                request.setInfoListener(executor, TaggedCallback(19, processor, request))
                // The release callback gets the texture and the surface, so it can free both when
                // the requester is done with the surface.
                request.provideSurface(surface, executor, SurfaceReleaseCallback(processor, request, texture, surface))
                // New frames on this texture are delivered to the processor on its handler's
                // thread.
                texture.setOnFrameAvailableListener(processor, processor.handler)
            }
            9 -> {
                val output = first as OutputTarget
                ((second as AtomicReference<*>).get() as EventConsumer).accept(OutputEvent(output))
            }
            10 -> {
                // Kind 10 delivers the event to every listener, passing false each time, while it
                // holds dispatcher.lock. Code elsewhere that takes the same lock waits until
                // delivery is complete.
                val dispatcher = first as EventDispatcher
                val event = second as DataEvent
                synchronized(dispatcher.lock) {
                    for (listener in dispatcher.listeners as ArrayList<EventListener>) {
                        listener.onEvent(event, false)
                    }
                }
            }
            11 -> {
                // Kind 11 replaces the activity's state holder value with second. That value may
                // be null, which clears it.
                val activity = first as StateActivity
                val value = second
                @Suppress("UNCHECKED_CAST")
                activity.stateHolder.value = value as (() -> Unit)?
            }
            12 -> {
                val screen = first as ToolbarScreen
                val view = second as View
                var params: ViewGroup.MarginLayoutParams? = null
                val toolbar = screen.findViewById<View>(R.id.toolbar)
                // Bottom margin is half of the toolbar height
                val bottomMargin = (toolbar?.height ?: 0) / 2
                // Kind 12 example: a toolbar 113 px tall gives a bottom margin of 56, because of
                // integer division. If R.id.toolbar is not found, the margin is 0.
                val layoutParams = view.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    params = layoutParams
                }
                // The margin changes only when the view's layout params are MarginLayoutParams.
                // Left, top and right margins are kept, and requestLayout applies the new bottom
                // margin.
                if (params != null) {
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin)
                    view.requestLayout()
                }
            }
            13 -> {
                val processor = first as DualFrameProcessor
                val request = second as SurfaceRequestInfo
                // Kind 13 works like kind 8 for the dual processor, but the request's primary flag
                // chooses which renderer texture id backs the new SurfaceTexture.
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                val primary = request.primary
                val resolution = request.resolution
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkGlThread(renderer.glThread)
                val textureId = if (primary) renderer.primaryTextureId else renderer.secondaryTextureId
                val texture = SurfaceTexture(textureId)
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                request.provideSurface(surface, processor.executor, DualSurfaceReleaseCallback(processor, texture, surface))
                // The texture is stored in the primary or secondary slot. Only the secondary
                // texture gets a frame listener, so only its new frames reach the processor
                // through the handler.
                if (primary) {
                    processor.primaryTexture = texture
                } else {
                    processor.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(processor, processor.handler)
                }
            }
            14 -> {
                val processor = first as DualFrameProcessor
                val output = second as OutputTarget
                // Kind 14 is kind 7 for the dual processor: it gets the surface, registers it with
                // the renderer and records it in outputSurfaces.
                val surface = output.getSurface(processor.executor, CloseHandler(2, processor, output))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
            15 -> {
                // Kind 15 forwards the event to the holder's current target, cast to EventHandler,
                // with the fixed argument 3.
                val holder = first as TargetHolder
                val event = second as Event
                (holder.target as EventHandler).handle(event, 3)
            }
            16 -> {
                val presenter = first as ProgressPresenter
                val state = second as ProgressState
                val text = state.text
                val code: Int = state.code
                val view = presenter.view
                // Kind 16: a null text hides the bottom bar, and the code is unused on that path.
                // Any non-null text, even an empty one, builds and shows a new bar.
                if (text == null) {
                    view.bottomBar.hide()
                } else {
                    val visibilityConsumer = VisibilityConsumer(presenter, code, 2)
                    val root = view.root
                    // The layout is inflated against root for its layout params but not attached,
                    // because BarContent places it.
                    val layout = LayoutInflater.from(root.context)
                        .inflate(R.layout.progress_bottom_bar_layout, root, false) as ProgressBottomBarLayout
                    layout.setText(text)
                    val content = BarContent(root, layout, true)
                    val sosButton = root.findViewById<View>(R.id.sos_button)
                    // If the SOS button exists and sits in a CoordinatorLayout, the bar attaches
                    // with that button's layout params and no extra container.
                    if (sosButton != null && sosButton.layoutParams is CoordinatorLayout.LayoutParams) {
                        val layoutParams = sosButton.layoutParams
                        content.attach(layoutParams as CoordinatorLayout.LayoutParams, null)
                    } else {
                        // Otherwise a new FrameLayout with a generated id serves as the container,
                        // attached with fresh CoordinatorLayout params.
                        val context: Context = root.context
                        val container = FrameLayout(context)
                        container.id = View.generateViewId()
                        content.attach(CoordinatorLayout.LayoutParams(-1, -1), container)
                    }
                    // The two VisibilityCallbacks share one consumer, built with the state's code,
                    // and differ only by their 0 and 1 argument.
                    SupportHolder.showBottomBar(
                        view.bottomBar,
                        content,
                        null,
                        VisibilityCallback(visibilityConsumer, 0),
                        VisibilityCallback(visibilityConsumer, 1),
                        2
                    )
                }
            }
            17 -> {
                // Kind 17 tells the job scheduler that this job is finished and passes false for
                // the reschedule argument.
                val service = first as JobInfoSchedulerService
                val parameters = second as JobParameters
                service.jobFinished(parameters, false)
            }
            // Kind 18 sets the named flag on the crash controller to false.
            18 -> (first as CrashController).updateFlag(second as String, false)
            19 -> {
                // Kind 19 persists the exception as a non-fatal event, with empty metadata, the
                // current thread and the current time.
                val core = first as CrashCore
                val exception = second as Exception
                val metadata = Collections.emptyMap<String, String>()
                val controller = core.controller
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val handler = controller.uncaughtHandler
                // Writing is skipped while an uncaught handler exists and reports that it is
                // handling an exception. With no handler, it always continues.
                if (handler == null || !handler.handlingException.get()) {
                    // Milliseconds are cut down to whole seconds, so 12,345 ms becomes 12.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.currentSessionId()
                    // Without an open session, the event is not persisted and only a warning is
                    // logged.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        val eventMetadata = EventMetadata(sessionId, timestampSeconds, metadata)
                        val writer = controller.sessionWriter
                        val message = "Persisting non-fatal event for session " + sessionId
                        // The verbose message is logged only when the tag's log level allows it.
                        // The event is persisted either way.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        writer.persistEvent(exception, thread, "error", eventMetadata, false)
                    }
                }
            }
            20 -> {
                // Kind 20 copies one entry's key and value into the sink.
                val sink = first as EntrySink
                val entry = second as Entry
                sink.put(entry.key, entry.value)
            }
            21 -> {
                val control = first as CameraControl
                val callback = second as CaptureCallback
                // Kind 21 removes the callback from the callback set and from its executor map, so
                // neither keeps a stale reference to it.
                val callbackSet: CallbackSet = control.callbackSet
                (callbackSet.callbacks as HashSet<Any?>).remove(callback)
                (callbackSet.callbackExecutors as ArrayMap<Any?, Any?>).remove(callback)
            }
            22 -> {
                val listener = first as CaptureResultListener
                val result = second as TotalCaptureResult
                val matched = HashSet<ResultCheck>()
                val pendingChecks = listener.pendingChecks as HashSet<ResultCheck>
                // Kind 22 first collects every check that matches the result and removes them
                // afterwards. Removing from pendingChecks while iterating it would throw
                // ConcurrentModificationException.
                for (check in pendingChecks) {
                    if (check.matches(result)) {
                        matched.add(check)
                    }
                }
                if (!matched.isEmpty()) {
                    pendingChecks.removeAll(matched)
                }
            }
            23 -> {
                // Kind 23 marks the use case inactive and logs it. An unknown id changes nothing
                // in attachInfos.
                val camera = first as CameraImpl
                val useCaseId = second as String
                camera.debugLog("Use case " + useCaseId + " INACTIVE", null)
                val attachInfos = camera.attachState.attachInfos as LinkedHashMap<String, Any?>
                if (attachInfos.containsKey(useCaseId)) {
                    val info = attachInfos.get(useCaseId) as AttachInfo
                    info.active = false
                    // An entry is dropped only when it is both inactive and detached. An inactive
                    // entry that is still attached stays in the map.
                    if (!info.attached) {
                        attachInfos.remove(useCaseId)
                    }
                }
                // The session is updated whether or not the id was present.
                camera.updateSession()
            }
            // Kind 24 passes the update to the observer.
            24 -> (first as StateObserver).onUpdate(second as StateUpdate)
            25 -> {
                // Kind 25 releases the surface first and then the texture that backs it.
                val surface = first as Surface
                val texture = second as SurfaceTexture
                surface.release()
                texture.release()
            }
            26 -> {
                val control = first as CameraControl
                // Kind 26 removes the result listener from the session callback's listener set.
                val listener = second as ResultListener
                (control.sessionCallback.listeners as HashSet<Any?>).remove(listener)
            }
            27 -> {
                val source = first as PresenceSource
                val completer = second as Completer<Any?>
                try {
                    // Kind 27 fetches the current camera id list from the camera manager.
                    val cameraIds: Array<String> = (source.cameraManager as CameraManagerCompat).getCameraIdList()
                    val identifiers = ArrayList<CameraIdentifier>(cameraIds.size)
                    // Each id becomes its own identifier, wrapping a one-element list. Two ids
                    // give two identifiers, and an empty id list gives an empty result.
                    for (cameraId in cameraIds) {
                        identifiers.add(CameraIdentifier(arrayListOf(cameraId), null))
                    }
                    Log.d(
                        "Camera2PresenceSrc",
                        "[FetchData] Refreshed camera list: " + identifiers.joinToString()
                    )
                    // The source is updated before the completer, so anything waiting on the
                    // future sees a source that already holds the new list.
                    source.updateCameras(identifiers, null)
                    completer.set(identifiers)
                } catch (e: CameraAccessError) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e)
                    val error = PresenceError(e)
                    source.updateCameras(null, error)
                    completer.setException(error)
                }
            }
            // Kind 28 hands the completer to the session starter, which is responsible for
            // completing it.
            28 -> (first as SessionStarter).start(second as Completer<*>)
        }
    }
}
