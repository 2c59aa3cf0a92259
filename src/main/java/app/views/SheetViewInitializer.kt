package app.views

import android.view.View
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import express.libya.driver.R

/**
 * Finds the parts of a bottom sheet screen on first use: kind 0 the scrim (the layout holder
 * behind the sheet), 1 the sheet's scroll view, any other kind the sheet's BottomSheetBehavior.
 */
class SheetViewInitializer(private val activity: BottomSheetActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.findViewById<View>(R.id.layout_holder)
        1 -> activity.findViewById<NestedScrollView>(R.id.modal_bottom_sheet)
        else -> BottomSheetBehavior.from(activity.findViewById<NestedScrollView>(R.id.modal_bottom_sheet))
    }
}
