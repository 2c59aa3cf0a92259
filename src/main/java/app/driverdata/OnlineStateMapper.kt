package app.driverdata

/**
 * Maps the online switch state for the main screen. Kind 2 gives whether the rush-hour question
 * stays shown: only while online and only if it is shown now.
 */
class OnlineStateMapper(@JvmField val manager: OnlineStateManager, @JvmField val kind: Int) :
    p60.h_2<Any?, Any?> {

    override fun apply(value: Any?): Any? =
        value == true && manager.rushHourEvents.G() == true
}
