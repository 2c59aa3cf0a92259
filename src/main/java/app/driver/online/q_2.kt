package app.driver.online

/**
 * Extras handed to a worker when it runs: the networks and content changes that triggered it,
 * empty until the scheduler fills them. kind tells who made it.
 */
class q_2(@JvmField val kind: Int) {
    @JvmField
    val triggeredContentUris = ArrayList<android.net.Uri>()

    @JvmField
    val triggeredContentAuthorities = ArrayList<String>()
}
