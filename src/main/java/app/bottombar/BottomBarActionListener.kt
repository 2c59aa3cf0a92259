package app.bottombar

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar

/** A tap on a bottom bar's button: the bar is dismissed, then the button's action runs. */
class BottomBarActionListener(
    @JvmField val manager: BottomBarManager,
    @JvmField val bar: BaseTransientBottomBar<*>,
    @JvmField val action: SnackbarAction,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (manager.shownBar === bar) {
            manager.dismiss()
        } else {
            bar.dismiss()
        }
        action.onClick.run()
    }
}
