package app.driverdata

import app.driver.online.OnlineStatusController
import java.util.function.Function
import java.util.function.Supplier

/**
 * The online switch of the main screen. Going online or offline runs through the
 * [OnlineStatusController]; [store] mirrors its state, on [scheduler], and [rushHourEvents] tells
 * whether the rush-hour question is shown.
 */
class OnlineStateManager(private val controller: OnlineStatusController, private val scheduler: m60.s_2) {

    @JvmField
    val store = Store(controller.online)

    @JvmField
    val rushHourEvents: m70.b_2<Boolean> = m70.b_2.F(false)

    init {
        // The switch follows the controller's state, also when a refused change puts it back (the
        // server's answer comes on the connection's thread; the switch is told on the scheduler's).
        controller.statusChanges.t(scheduler).subscribe(p60.f_2<Any?> { online -> store.state.onNext(online as Boolean) })
    }

    /**
     * Asks to go online or offline; the steps run when the returned Maybe is subscribed, and its
     * outcome comes on the scheduler's thread, as the page takes it. The switch state changes at
     * once, as the controller's own state does.
     */
    fun changeOnlineState(
        goOnline: Boolean,
        wakeLock: Supplier<*>,
        locationTracking: Supplier<*>,
        appRelease: Function<*, *>,
        notificationPermission: Supplier<*>,
        capabilitySync: Function<*, *>
    ): m60.h_2<*> {
        val change = controller.changeOnlineStatus(
            goOnline, wakeLock, locationTracking, appRelease, notificationPermission, capabilitySync
        ) as m60.h_2<*>
        store.state.onNext(goOnline)
        return change.observeOn(scheduler)
    }

    /**
     * Answers the rush-hour question and hides it; answering "go off" takes the driver offline.
     */
    fun answerRushHour(goOff: Boolean) {
        rushHourEvents.onNext(false)
        if (goOff) {
            store.state.onNext(false)
            (controller.setOnlineStatus(false) as m60.h_2<*>).n()
        }
    }

    class Store(online: Boolean) {
        @JvmField
        val state: m70.b_2<Boolean> = m70.b_2.F(online)
    }
}
