/*
 * Builds the lazy values of BaseModalActivity. Kind 0 makes a BottomBarManager over layout_holder.
 * Kind 1 makes a fab tab, and any other kind makes a plain tab, both around the activity's
 * modalHolder.
 */
package app.views

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.bottombar.BottomBarFabTab
import app.bottombar.BottomBarManager
import app.bottombar.BottomBarTab
import express.libya.driver.R

class ModalFactory(
    val activity: BaseModalActivity,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val layout = activity.findViewById<CoordinatorLayout>(R.id.layout_holder)
                // Read once, when the manager is built, so it must be built after hasBottomSheet
                // is set.
                val hasBottomSheet = activity.hasBottomSheet
                BottomBarManager(layout, activity, hasBottomSheet)
            }
            1 -> {
                val value = activity.modalHolder as BottomBarManager
                BottomBarFabTab(value)
            }
            else -> {
                val value = activity.modalHolder as BottomBarManager
                BottomBarTab(value)
            }
        }
    }
}
