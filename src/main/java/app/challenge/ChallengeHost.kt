package app.challenge

/**
 * Holds what a challenge page is opened with; data is the address of the page.
 */
class ChallengeHost(@JvmField val data: Any?)
