package app.challenge

/**
 * The action the cancel button of a 3-D Secure challenge sends: the driver leaves the challenge.
 * There is one instance.
 */
class ChallengeButtonAction private constructor() {
    companion object {
        @JvmField
        val instance = ChallengeButtonAction()
    }
}
