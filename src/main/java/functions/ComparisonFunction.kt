package functions

import app.playservices.DriverLauncherGate
import app.playservices.PlayServicesDismissListener
import com.google.android.gms.common.GoogleApiAvailability
import gms.Availability
import gms.ResultCode

/**
 * A two-argument callback whose kind says what it does with its arguments. Kind 12 takes the
 * launcher gate's Play services result (Availability, ResultCode): usable lets the launch go on;
 * a user-resolvable error shows Google's dialog (its result comes back as request 1024); any
 * error leads to the "Play services required" prompt once the dialog is gone.
 */
class ComparisonFunction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            12 -> {
                val gate = target as DriverLauncherGate
                val code = (second as ResultCode).code
                when (first as Availability) {
                    Availability.AVAILABLE -> {
                        gate.playServicesChecked = true
                        gate.checkAndLaunch2()
                    }
                    Availability.ERROR_USER_RESOLVABLE -> {
                        val dialog = GoogleApiAvailability.getInstance().getErrorDialog(gate.activity, code, 1024)
                        if (dialog != null) {
                            dialog.setOnDismissListener(PlayServicesDismissListener(gate))
                            // held as the activity's dialog, so that it goes when the activity does
                            gate.activity.dialog = dialog
                            dialog.show()
                        } else {
                            PlayServicesDismissListener(gate).onDismiss(null)
                        }
                    }
                    Availability.ERROR -> PlayServicesDismissListener(gate).onDismiss(null)
                }
            }
            else -> throw IllegalStateException("Unknown comparison function kind $kind")
        }
    }
}
