/*
 * Creates a channel row holder from a row view. The companion's creator is one shared instance
 * that can be passed wherever a view-to-holder function is expected.
 */
package app.driver.ui

import android.view.View

class SelectChannelItemHolderFactory: (View) -> SelectChannelItemHolder {
    override fun invoke(itemView: View): SelectChannelItemHolder  = SelectChannelItemHolder(itemView)

    companion object {
        val creator: ((View) -> SelectChannelItemHolder) = SelectChannelItemHolderFactory()
    }
}
