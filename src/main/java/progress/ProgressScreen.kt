package progress

import android.view.ViewGroup
import app.bottombar.BottomBarManager

/** A screen that shows progress in a bottom bar: its root view and the manager of its bottom bars. */
class ProgressScreen(
    @JvmField val root: ViewGroup,
    @JvmField val bottomBar: BottomBarManager,
)
