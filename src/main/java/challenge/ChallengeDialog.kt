package challenge

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import express.libya.driver.R

/**
 * Shown while a 3D Secure challenge answer is being submitted: a progress indicator that the
 * driver cannot dismiss.
 */
class ChallengeDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(layoutInflater.inflate(R.layout.stripe_challenge_submit_dialog, null, false))
    }
}
