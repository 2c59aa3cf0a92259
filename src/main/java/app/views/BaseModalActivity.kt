/*
 * Connects an activity to a ModalController through the "controller_id" extra, and tears that link
 * down again. onCreate attaches the controller or finishes at once. onStart binds the activity to
 * the processor's ActivityController and notifies the callback once. onStop removes the activity
 * from that controller's stack and publishes the new top activity on the relay. onDestroy detaches
 * and clears `controller`. Closing goes through finish or finishWithExit, and both dismiss
 * dialogs. The class also shows the no-internet bar and logs memory trims.
 */
package app.views

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.j0_2
import app.activity.ControllerlessActivity
import app.animation.ControllerConsumer
import app.bottombar.BottomBarActionListener
import app.bottombar.BottomBarManager
import app.bottombar.SnackbarAction
import app.binding.ActionConsumer
import app.controller.ModalController
import app.dialog.ActionDialogHost
import app.dialog.LayoutInflaterProvider
import app.display.DisplayEventComponent
import app.di.ComponentLocator
import app.filter.EventFilter
import app.format.CardFormatter
import app.logging.LogLevel
import app.memory.MemoryUtils
import animation.EnterAnimation
import app.modal.ModalCallback
import app.modal.ModalHost
import app.modal.ModalLifecycle
import app.modal.ModalScreen
import app.exit.ExitState
import app.offer.DisplayEventListener
import app.settings.Settings2
import app.snackbar.NoInternetBar
import app.anim.Transitions
import app.ui.StatusBarStyler
import activityresult.RxResultProcessingActivity
import activity.BaseActivity
import navigation.ActivityController
import com.google.android.gms.internal.mlkit_vision_face_bundled.tc_2
import com.lanviren.taxi.design.customviews.bottombar.layout.NoInternetBottomBarLayout
import express.libya.driver.R
import java.util.Optional
import java.util.function.Consumer
import kotlin.math.abs

abstract class BaseModalActivity : RxResultProcessingActivity(), BaseActivity, LayoutInflaterProvider, ModalHost, ModalLifecycle, ModalScreen {

    /** The screen controller this activity is connected to, or null while it has none. */
    override fun controller(): Any? = controller?.callbackOptional()?.orElse(null)

    val log: CardFormatter = CardFormatter.getLogger(this::class.java)
    /**
     * Created with the activity and set to null in onDestroy; the many `!!` reads below assume
     * they run before that.
     */
    var controller: ModalController? = ModalController(this)
    var dialogHelper: ActionDialogHost? = null
    /**
     * A single dialog that releaseDialogs dismisses and then clears.
     */
    var dialog: Dialog? = null
    /**
     * Created only by getExitState; while it is null, runPendingAction finishes the activity.
     */
    private var exitState: ExitState? = null
    /** Which exit the screen plays when it closes (null: the default); its composed content reads it. */
    val exitStateValue = androidx.compose.runtime.mutableStateOf<exitstate.ExitStateValue?>(null)
    fun exitStateHolder() = exitStateValue
    /**
     * The three holders are built on first access by ModalFactory. Kinds 1 and 2 read modalHolder,
     * so touching either one builds modalHolder first, and that needs R.id.layout_holder to be in
     * the layout already.
     */
    val modalHolder by lazy(ModalFactory(this, 0))
    val bottomBarHolder by lazy(ModalFactory(this, 1))
    val modalOverlay by lazy(ModalFactory(this, 2))
    /**
     * Set to true only by BottomSheetActivity after super.onCreate; read by onPostCreate and when
     * modalHolder is built.
     */
    var hasBottomSheet = false

    val eventFilter: EventFilter = Settings2.instance.create()

    /**
     * Returns null, with an error log, once onDestroy has cleared the controller; otherwise it
     * unwraps the Optional with get(), which throws when no callback is connected.
     */
    val callback: ModalCallback?
        get() {
            val modalController = controller
            if (modalController == null) {
                log.error("Called getCallback on activity without connector. isFinishing = ${isFinishing}")
                return null
            }
            return modalController.callbackOptional().get() as ModalCallback
        }

    /**
     * Runs the consumer only when a controller exists and its callback Optional holds a value;
     * otherwise it does nothing.
     */
    fun withController(consumer: Consumer<in ModalCallback>) {
        val modalController = controller
        (if (modalController != null) modalController.callbackOptional() else Optional.empty()).ifPresent(consumer)
    }

    /**
     * Three cases: no exit state finishes the activity; a disabled exit state does nothing; an
     * enabled one runs its action if it has one.
     */
    open fun runPendingAction() {
        val exitState = this.exitState
        if (exitState != null) {
            if (exitState.enabled) {
                exitState.action?.run()
            }
        } else {
            finish()
        }
    }

    /**
     * Must be called once, from onCreate, because it holds this activity's only super.onCreate
     * call.
     */
    fun setUpController(savedInstanceState: Bundle?) {
        log.debug("{}.onCreate(savedInstanceState={})", this, savedInstanceState)
        // Reads the theme's windowLightStatusBar flag (false if unset) and passes its negation to
        // StatusBarStyler before the superclass is created.
        val typedCopy = obtainStyledAttributes(intArrayOf(android.R.attr.windowLightStatusBar))
        val originValue = typedCopy.getBoolean(0, false)
        typedCopy.recycle()
        StatusBarStyler.setLightStatusBar(this, !originValue)
        super.onCreate(savedInstanceState)

        if (!isFinishing) {
            val enterAnim = EnterAnimation.DEFAULT_SYSTEM
            // Below API 28, activities with a controller read the id up to twice, with a 10 ms
            // pause; both failures are reported and the second one is rethrown.
            if (this !is ControllerlessActivity && Build.VERSION.SDK_INT < 28) {
                val intent = intent

                try {
                    // The current id is the default, so a missing key leaves it unchanged; null
                    // extras skip the read entirely.
                    intent.extras?.getInt("controller_id", controller!!.controllerId)?.let {
                        controller!!.controllerId = it
                    }
                } catch (e: Exception) {
                    log.report(IllegalStateException("Error on #1 attempt to retrieve controller id from intent.", e))
                    try {
                        Thread.sleep(10)
                    } catch (e2: InterruptedException) {
                        throw RuntimeException(e2)
                    }

                    try {
                        intent.extras?.getInt("controller_id", controller!!.controllerId)?.let {
                            controller!!.controllerId = it
                        }
                    } catch (e2: Exception) {
                        log.report(IllegalStateException("Error on #2 attempt to retrieve controller id from intent.", e2))
                        throw e2
                    }
                }
                // A successful attach keeps the activity; a failed one finishes it with
                // DEFAULT_SYSTEM, for which finishWithExit sets no transition.
                if (controller!!.attach(this, savedInstanceState)) {
                    return
                }
                finishWithExit(enterAnim)
            } else {
                intent.extras?.getInt("controller_id", controller!!.controllerId)?.let {
                    controller!!.controllerId = it
                }
                // After a failed attach, onCreate still goes on with its remaining steps, because
                // this only finishes the activity.
                if (!controller!!.attach(this, savedInstanceState)) {
                    finishWithExit(enterAnim)
                }
            }
        }
    }

    /**
     * Holds this class's only super.onStop call, so onStop must go through it. The activity is
     * removed from the stack, and the last remaining entry becomes the bound activity and is
     * emitted. For example, with stack [A, B], stopping B binds and emits A. An empty stack clears
     * the activity and emits Optional.empty.
     */
    fun releaseProcessor() {
        super.onStop()
        val modalController = this.controller!!
        if (modalController.callback != null) {
            modalController.disconnectCallback()
        }
        modalController.processor?.let { modalProcessor ->
            val activityController = modalProcessor.activityController
            if (activityController != null) {
                val behaviorSubject = ActivityController.relay
                val linkedList = activityController.activityStack
                linkedList.remove(this)
                if (linkedList.isEmpty()) {
                    activityController.updateQueueState()
                    activityController.activity = null
                    behaviorSubject.onNext(Optional.empty<Activity>())
                } else {
                    val next = linkedList.last as Activity
                    activityController.bindActivity(next)
                    activityController.updateQueueState()
                    behaviorSubject.onNext(Optional.of<Activity?>(next))
                }
            }
        } ?: log.report(IllegalStateException("Processor is null during onStop call for $this"))
    }

    fun showNoInternetBar(message: String, buttonText: String?, onClickRunnable: Runnable?, onDismissRunnable: Runnable?) {
        // A button action exists only when both the text and the runnable are given; otherwise the
        // bar has no action.
        val action = if (buttonText != null && onClickRunnable != null) SnackbarAction(buttonText, onClickRunnable) else {
            null
        }

        val manager = this.modalHolder as BottomBarManager
        val coordinatorLayout = manager.coordinatorLayout
        // Inflated against the coordinator without attaching it; the host's showModal adds the bar
        // and receives the dismiss runnable.
        val modalContent = LayoutInflater.from(coordinatorLayout.context).inflate(R.layout.no_internet_bottom_bar_layout, coordinatorLayout, false) as NoInternetBottomBarLayout
        if (manager.isAnimated) {
            tc_2.c(modalContent, 2, true)
        }

        modalContent.setText(message)
        val noInternetBar = NoInternetBar(coordinatorLayout, modalContent, false)
        if (action != null) {
            modalContent.setAction(action.actionText, BottomBarActionListener(manager, noInternetBar, action))
        }

        manager.host.showModal(noInternetBar, onDismissRunnable)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While the activity is finishing or destroyed, every touch is reported as consumed and
        // never reaches the views.
        return if (isFinishing) true else super.dispatchTouchEvent(ev)
    }

    /**
     * Final: subclasses change closing through finishWithExit. Each call logs a debug trace. A
     * repeat call on a finishing activity is reported and ignored. A connected callback gets
     * ActionConsumer(15) before the real finish.
     */
    final override fun finish() {
        val exception = IllegalStateException("[!!!!!!!] Interface design failure. Do not use direct activity finish. Use callback.backPressed or similar method. For ModalProcessorActivity check back button handling.")
        this.log.log(LogLevel.DEBUG, exception, null)
        if (isFinishing) {
            this.log.report(IllegalStateException("[!!!!!!!] Interface design failure. Attempt to finish finishing activity. For ModalProcessorActivity check back button handling."))
            return
        }
        if (this.controller!!.callback != null) {
            this.withController(ActionConsumer(15))
        }
        super.finish()
    }

    /**
     * Calls super.finish directly, so the callback step and trace in finish are skipped. A custom
     * transition is applied only for animations other than DEFAULT_SYSTEM and NONE, and dialogs
     * are then dismissed.
     */
    override fun finishWithExit(exitAnim: EnterAnimation) {
        super.finish()
        if (exitAnim != EnterAnimation.DEFAULT_SYSTEM && exitAnim != EnterAnimation.NONE) {
            overridePendingTransition(Transitions.enterAnimation(exitAnim), Transitions.exitAnimation(exitAnim))
        }
        releaseDialogs()
    }

    final override fun isFinishing(): Boolean {
        // Counting destroyed as finishing makes the isFinishing checks in this class also cover an
        // activity that is already destroyed.
        return super.isFinishing() || isDestroyed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setUpController(savedInstanceState)
        enableEdgeToEdge()
        dialogHelper = ActionDialogHost(this, this)
        // The back callback is tied to this activity's lifecycle and is removed with it.
        onBackPressedDispatcher.addCallback(this, j0_2(this, 1))
    }

    /**
     * The page is drawn edge to edge (onCreate). A page with a bottom sheet pads its own parts;
     * any other keeps its whole layout clear of the system bars, the cutout and the keyboard.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The first child of the content frame is the view set by setContentView, or null if none
        // was set.
        val layout = findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        if (!hasBottomSheet && layout != null) {
            tc_2.c(layout, 15, true)
        }
    }

    override fun onDestroy() {
        // Cleanup happens only when driverApp is set. After that, controller is null, so the
        // callback getter returns null.
        controller!!.run {
            driverApp?.let { driverApp ->
                callback = null
                processor = null
                driverApp.controllerManager().detach(this)
                this.driverApp = null
            }
        }
        controller = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Cleared here and set again in onResume, so the shared display component refers only to a
        // resumed activity.
        ComponentLocator.getInstance().get(DisplayEventComponent::class.java).clearDisplayComponent()
    }

    override fun onResume() {
        super.onResume()
        // The presenter of the page in front is the screen its host shows now (Screens.isOnTop).
        (controller() as? app.screen.PresenterScreen)?.let { it.host?.screen = it; if (it.host?.opening === it) it.host?.opening = null }
        ComponentLocator.getInstance().get(DisplayEventComponent::class.java).setDisplayComponent(DisplayEventListener(this, 21))
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key that setUpController reads from the intent extras.
        outState.putInt("controller_id", controller!!.controllerId)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        // Binds before super.onStart and needs processor and activityController to be non-null.
        // The `started` flag lets ControllerConsumer(24) run at most once per controller.
        controller!!.processor!!.activityController!!.bindActivity(this)
        controller?.run {
            if (callback != null && !started) {
                started = true
                callbackOptional().ifPresent(ControllerConsumer(this, 24))
            }
        }
        super.onStart()
    }

    override fun onStop() {
        // releaseProcessor calls super.onStop; dialogs are dismissed after that.
        releaseProcessor()
        releaseDialogs()
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        val memoryLog = MemoryUtils.CLASS_ID
        // Calls within 100 ms of the last logged trim are skipped; abs also skips when the clock
        // has moved back. For example, with trims at 1000, 1050 and 1100 ms, only the first and
        // third are logged. lastTrimTime lives on MemoryUtils and is used by every activity of
        // this class.
        if (abs(System.currentTimeMillis() - MemoryUtils.lastTrimTime) >= 100) {
            MemoryUtils.lastTrimTime = System.currentTimeMillis()
            var memInfo: String
            try {
                val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val mi = ActivityManager.MemoryInfo()
                am.getMemoryInfo(mi)
                val r = Runtime.getRuntime()
                memInfo = ("${MemoryUtils.formatMegabytes(mi.availMem)} available of total "
                        + "${MemoryUtils.formatMegabytes(mi.totalMem)}."
                        + " Trimming threshold: ${MemoryUtils.formatMegabytes(mi.threshold)}."
                        + " Is low memory: ${mi.lowMemory}."
                        + " Total app memory: ${MemoryUtils.formatKilobytes(r.totalMemory())}."
                        + " Free app memory: ${MemoryUtils.formatKilobytes(r.freeMemory())}."
                        + " Maximum possible app memory: ${MemoryUtils.formatKilobytes(r.maxMemory())}")
            } catch (t: Throwable) {
                memoryLog.error("Error on obtaining memory info", t)
                memInfo = "Not available"
            }
            memoryLog.info(memInfo)
            // Levels missing from TRIM_LEVELS are reported. A mapped level in none of the three
            // sets logs only the memory line above.
            val trimLevel = MemoryUtils.TRIM_LEVELS.get(level)
            if (trimLevel == null) {
                memoryLog.report(Throwable("Not handled trim level: $level"))
            } else {
                val trimLevelDescription = trimLevel.description
                when {
                    MemoryUtils.UI_HIDDEN_SET.contains(trimLevel) -> memoryLog.info("Trim memory called. Safe. $trimLevelDescription")
                    MemoryUtils.RUNNING_SET.contains(trimLevel) -> memoryLog.warn("Trim memory called. Running on low memory. $trimLevelDescription")
                    MemoryUtils.BACKGROUND_SET.contains(trimLevel) -> memoryLog.warn("Trim memory called. System begins to kill apps. $trimLevelDescription")
                }
            }
        }
    }

    /**
     * The first call creates an enabled ExitState. From then on, runPendingAction no longer falls
     * back to finish().
     */
    fun getExitState(): ExitState {
        val current = exitState
        if (current != null) {
            return current
        }
        val next = ExitState()
        next.enabled = true
        exitState = next
        return next
    }

    /**
     * Called from both onStop and finishWithExit. The dialog field is cleared after dismissal, but
     * dialogHelper is kept, so dismissAll runs on every call.
     */
    fun releaseDialogs() {
        dialog?.let { dismiss ->
            dismiss.dismiss()
            dialog = null
        }
        dialogHelper?.let {
            it.dismissAll()
        }
    }
}
