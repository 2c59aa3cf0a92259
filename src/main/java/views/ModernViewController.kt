package views

import android.view.View

/**
 * The insets controller of a view on Android 11 and later (API 30); older versions use
 * drawable.LegacyViewController instead.
 */
class ModernViewController(@JvmField val view: View)
