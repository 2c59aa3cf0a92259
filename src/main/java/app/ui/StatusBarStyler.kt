package app.ui

import android.app.Activity
import androidx.core.view.WindowCompat

/** Styles the status bar of an activity's window. */
object StatusBarStyler {

    /** Light draws dark icons on the status bar, for a light background behind it. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
