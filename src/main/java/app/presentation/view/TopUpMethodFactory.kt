/*
 * Builds the binder that kind picks for the top-up method screen. Kind 0 gives the cancel button,
 * and any other kind gives the list of methods, spaced by a decoration made from the screen's
 * resources.
 */
package app.presentation.view

import app.selection.TopUpMethodSelection
import app.ui.recycler.SpacingDecoration
import app.ui.recycler.SimpleListView
import app.binders.ButtonBinder
import com.lanviren.taxi.android.presentation.view.SelectTopUpMethodActivity
import express.libya.driver.R

class TopUpMethodFactory(val activity: SelectTopUpMethodActivity, val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> ButtonBinder(activity, R.id.select_top_up_method_cancel)
        else -> SimpleListView(
            activity,
            R.id.select_top_up_method_methods,
            TopUpMethodSelection(),
            itemDivider = SpacingDecoration(activity.resources)
        )
    }

}
