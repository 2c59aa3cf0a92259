/*
 * Decides on each resume whether the driver launcher may continue. While the check flag is false
 * it runs a Google Play services availability check; once the flag is set it hands action 20 to
 * the activity's controller. The check sorts the integer status into AVAILABLE,
 * ERROR_USER_RESOLVABLE or ERROR, completes the shared ready signal only when services are
 * available, and reports both the category and the raw code to a result callback. A result for
 * request 1024 with RESULT_OK re-runs the gate, and stopping while finishing clears the flag.
 */
package app.playservices

import android.app.Activity
import app.format.CardFormatter
import com.lanviren.taxi.driver.DriverLauncherActivity
import app.binding.ActionConsumer as ControllerActions
import functions.ComparisonFunction
import gms.Availability
import gms.PlayServicesState
import gms.ResultCode
import lifecycle.ActivityDelegate
import mb.e_2
import mb.i_2

class DriverLauncherGate(
    @JvmField
    val activity: DriverLauncherActivity,
) : ActivityDelegate {
    val logger: CardFormatter =
        CardFormatter.create(
            DriverLauncherGate::class.java,
        )
    var playServicesChecked = false
    override fun onResume() {
        checkAndLaunch2()
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
    ) {
        if (requestCode == 1024) {
            if (resultCode == Activity.RESULT_OK) {
                checkAndLaunch2()
            }
        }
    }
    fun checkAndLaunch2() {
        val logger = logger
        if (logger.isEnabled(app.logging.LogLevel.DEBUG)) {
            logger.debug("$this.checkAndLaunch()")
        }
        // A finishing activity gets neither the check nor the launch, so no check or controller
        // action starts during teardown.
        if (activity.isFinishing) {
            return
        }
        if (playServicesChecked) {
            if (logger.isEnabled(app.logging.LogLevel.DEBUG)) {
                logger.debug("$this.allowLaunch()")
            }
            this.activity.withController(ControllerActions(20))
        } else {
            if (logger.isEnabled(app.logging.LogLevel.DEBUG)) {
                logger.debug("$this.checkGooglePlayServices()")
            }
            this.checkGooglePlayServices2()
        }
    }
    fun checkGooglePlayServices2() {
        val readySubject = PlayServicesState.ready
        val onResult = ComparisonFunction(this, 12)
        val context = activity
        val availability = e_2.f
        val code = availability.d(context, mb.f_2.a)
        val result: Availability
        // Status 0 is the only available case; any other code is split by the list below, for
        // example 2 becomes ERROR_USER_RESOLVABLE and 18 becomes ERROR.
        if (code == 0) {
            result = Availability.AVAILABLE
        } else {
            val versionCode = i_2.e
            // codes 1, 2, 3 and 9 can be resolved by the user
            result = if (code != 1 && code != 2 && code != 3 && code != 9) {
                Availability.ERROR
            } else {
                Availability.ERROR_USER_RESOLVABLE
            }
        }
        if (result == Availability.AVAILABLE) {
            PlayServicesState.ready.onComplete()
        }
        onResult.invoke(result, ResultCode(code))
    }
    override fun onStop() {
        // Only a finishing activity resets the flag, so an ordinary stop and resume keeps the
        // earlier outcome.
        if (activity.isFinishing) {
            playServicesChecked = false
        }
    }
}
