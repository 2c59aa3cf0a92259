package progress

/**
 * Shows progress texts in a bottom bar over its [view]. barVisibility gets the code of the progress
 * and whether its bar is shown, each time the bar appears or goes.
 */
open class ProgressPresenter(@JvmField val view: ProgressScreen) {
    @JvmField
    val barVisibility = m70.h_2<Any>()

    fun onBarVisibilityChanged(code: Int, visible: Boolean) {
        barVisibility.onNext(Pair(code, visible))
    }
}
