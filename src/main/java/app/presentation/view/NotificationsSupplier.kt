/*
 * Builds one view object for the notifications screen, chosen by kind: 0 gives the page title, 1
 * the notification list, 2 the placeholder image and any other value the placeholder text. Each
 * call builds a new object, and the placeholder pair is separate from the list.
 */
package app.presentation.view

import com.lanviren.taxi.android.presentation.view.NotificationsActivity
import express.libya.driver.R
import decoration.ItemDivider
import app.adapter2.TypedLayoutViewHolderFactory
import app.binders.AddressState
import app.binders.IconBinder
import app.ui.recycler.SimpleListView

class NotificationsSupplier(val activity: NotificationsActivity, val kind: Int)
    : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                AddressState(activity, R.id.page_title)
            }
            1 -> {
                val layoutId = R.layout.notifications_list_item
                val backgroundId = R.drawable.item_swipe_remove_background_flat
                // Rows inflate notifications_list_item over the flat swipe-remove background, can
                // be swiped away, and are separated by an ItemDivider built with a null second
                // argument.
                SimpleListView(
                    activity,
                    R.id.notifications_list,
                    TypedLayoutViewHolderFactory(layoutId, backgroundId, NotificationViewHolderCreator),
                    swipeToRemove = true,
                    itemDivider = ItemDivider(activity, null)
                )
            }
            2 -> {
                IconBinder(activity, R.id.notifications_placeholder_image)
            }
            else -> {
                AddressState(activity, R.id.notifications_placeholder_text)
            }
        }
}
