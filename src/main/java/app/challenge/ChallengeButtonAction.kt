package app.challenge

import com.stripe.android.stripe3ds2.transaction.ChallengeAction

/**
 * The action the cancel button of a 3-D Secure challenge sends: the driver leaves the challenge.
 */
object ChallengeButtonAction {
    @JvmField
    val instance: ChallengeAction = ChallengeAction.Cancel
}
