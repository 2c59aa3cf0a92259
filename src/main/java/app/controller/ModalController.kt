package app.controller

import android.app.Activity
import android.os.Bundle
import app.modal.ModalCallback
import com.lanviren.taxi.driver.DriverApp
import navigation.ActivityController
import java.util.Optional

/**
 * Connects a modal activity to the screen controller it was started for. The activity's intent
 * carries controllerId; attach hands this object to the app's controller manager, which fills in
 * callback and processor for that id and answers false when no such controller exists.
 */
class ModalController(@JvmField val activity: Activity) {
    @JvmField
    var controllerId: Int = 0

    @JvmField
    var callback: ModalCallback? = null

    @JvmField
    var processor: Processor? = null

    @JvmField
    var driverApp: DriverApp? = null

    /** Set once the callback has been told that the activity started. */
    @JvmField
    var started: Boolean = false

    fun callbackOptional(): Optional<ModalCallback> = Optional.ofNullable(callback)

    fun attach(activity: Activity, savedInstanceState: Bundle?): Boolean {
        val app = activity.application as? DriverApp ?: return false
        driverApp = app
        return app.controllerManager().attach(this)
    }

    /**
     * The activity stops showing the controller. The two stay connected until the activity is
     * destroyed (BaseModalActivity.onDestroy lets the controller go): a page started again is the
     * controller's page in front (onResume) and reaches it. The controller is told of the start once
     * (BaseModalActivity.onStart: at most once per controller).
     */
    fun disconnectCallback() {
    }

    /** The part of the app that runs the controller and owns the activity stack. */
    interface Processor {
        val activityController: ActivityController?
    }
}
