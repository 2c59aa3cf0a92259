package app.order3

import android.view.View
import animation.EnterAnimation
import app.model.Screen
import app.routing.Router
import app.screen.PresenterScreen
import app.screen.ScreenPresenter
import app.screens.AttachedView
import app.screens.BoundView
import app.wiring.MainComponent
import deps.Dependencies
import disposables.DisposableBag
import java.util.function.BiFunction
import java.util.function.Supplier
import app.launcher.ScreenLauncher

/**
 * The base of the main screen's presenter. It is built from the screen's dependencies and takes
 * what it needs from the main component (initState) in its constructor, so the subclass's
 * initialisers already see it. The actions it sends its view are made by viewFactory; stopActions
 * are disposed each time the screen stops. The screen enters as mapMode says.
 */
abstract class BasePresenter(dependencies: Dependencies) : PresenterScreen(dependencies.component) {

    /** Makes the actions the presenter sends its view (the event factory). */
    var viewFactory: BiFunction<*, *, *>?
        get() = factory
        set(value) {
            factory = value
        }

    /** The driver's settings, from the main component. */
    lateinit var settingsHolder: MainComponent.SettingsHolder
    var featureFlags: Any? = null
    var mainRouter: Router? = null

    /** Disposed when the screen stops. */
    @JvmField
    val stopActions = DisposableBag(0)

    /** How the screen closes (the host reads it when it takes the screen away). */
    @JvmField
    var closeMode = 0

    private val main = MainComponent.of(dependencies.component)

    private val appComponent = dependencies.component

    /** The screens' texts in the driver's language, from the app graph (get() reads them as they are now). */
    val strings: resources.StringsProvider
        get() = appComponent.screens.graph.appGraph.strings()

    init {
        initState(main)
    }

    /** The driver's session. */
    fun session(): MainComponent.Session = main.session()

    /** Takes what the presenter needs from the main component. */
    abstract fun initState(component: MainComponent)

    override fun onStop() {
        stopActions.e()
        super.onStop()
    }

    /** Binds the presenter to its view: the view is the one attached from now on. */
    open fun bindView(view: BoundView) {
        this.view = view as AttachedView
    }

    /** The host's screens as the presenter asks them: which one is shown on top. */
    @JvmField
    val navigator = Screens()

    inner class Screens {
        /** Whether the host shows [presenter] now. */
        fun isOnTop(presenter: ScreenPresenter): Boolean = host?.screen === presenter

        /** The screen the host shows now, or the one started over it; with no host, [presenter] is its own top. */
        fun topScreen(presenter: ScreenPresenter): Screen = getScreen() ?: presenter

        /** The screen last opened through observe. */
        private var opened: ScreenPresenter? = null

        /** The screen opened over [presenter] through observe, while it is still open; else null. */
        fun findActive(presenter: ScreenPresenter): ScreenPresenter? =
            opened?.takeIf { !it.isClosing && presenter === this@BasePresenter }

        /**
         * Opens the screen that [screen] supplies over [owner] through the main router and streams
         * its result as [onResult] maps it (empty when it closes without one).
         */
        fun observe(owner: Any, screen: Supplier<*>, onResult: Any?): streams.Stream {
            val router = mainRouter ?: throw IllegalStateException("No router to open screens through")
            val tracked = Supplier { screen.get().also { opened = it as? ScreenPresenter } }
            return (router.navigator as ScreenLauncher).open(owner, tracked, onResult).toObservable()
        }
    }

    /** The screen the side menu is opened over: this one, unless the presenter says otherwise. */
    open fun getSideMenuState(): Screen = this

    /** Whether the screen runs and has its view. */
    fun isActive(): Boolean = started && view != null

    /** Closes the dialog shown for this screen, if any. */
    fun closeDialogs() {
        host?.dialogController?.dismiss()
    }

    /** Whether the screen is laid out right to left. */
    val rightToLeft: Boolean
        get() = context().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** How the screen enters; the host asks it through getEnterAnimation. */
    open val mapMode: EnterAnimation
        get() = super.getAnimationDirection()

    override fun getAnimationDirection(): EnterAnimation = mapMode
}
