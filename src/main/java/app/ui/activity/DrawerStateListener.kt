package app.ui.activity

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/** Follows a drawer layout's open and close events into a DrawerState. */
class DrawerStateListener(private val state: DrawerState) : DrawerLayout.SimpleDrawerListener() {

    override fun onDrawerOpened(drawerView: View) {
        state.open = true
    }

    override fun onDrawerClosed(drawerView: View) {
        state.open = false
    }
}
