package app.driver.online

import app.activity.UpdateController
import app.activity.UpdateType
import java.util.Optional

/**
 * Checks, for the activity in front, whether an in-app update of [updateType] can be offered.
 * No app store is reachable from this build, so the check answers that none is available.
 */
class ControllerAction(
    @JvmField val kind: Int,
    @JvmField val controller: UpdateController,
    @JvmField val updateType: UpdateType,
    @JvmField val forced: Boolean
) : p60.h_2<Any?, Any?> {

    override fun apply(activity: Any?): Any? = m60.t_2.f(Optional.empty<Any>())
}
