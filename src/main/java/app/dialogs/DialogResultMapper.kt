package app.dialogs

/**
 * Keeps only a positive answer from an onboarding screen: kind 13 for the bubble onboarding,
 * kind 14 for drive-me-home.
 */
class DialogResultMapper(@JvmField val kind: Int) : p60.i_2<Any?> {

    override fun test(value: Any?): Boolean = value == true
}
