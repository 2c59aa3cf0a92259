package app.challenge.ui

import android.view.View
import app.adapter.grouped.GroupedAdapter
import app.adapter.grouped.ItemListAdapter
import app.challenge.ChallengeButtonAction
import app.dialog.ListPickerDialog
import app.dialog.ResultsPresenter
import app.dialog.SearchPresenter
import app.item.ListItem
import app.list.ListItemState
import listitems.ItemKey
import app.selection.SelectionHandler
import app.selection.SelectionOption
import holders.BaseViewHolder
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.google.android.material.button.MaterialButton
import ui.SectionedListScreen
import ui.ViewModelSubjects

/**
 * Click listener shared by several screens; [kind] selects what a click does
 * with [target] and [argument].
 */
class ChallengeClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The 3-D Secure button class is internal to the SDK; it is a MaterialButton.
                val button = target as MaterialButton
                val activity = argument as ChallengeActivity
                // The button is disabled before the action is dispatched, so a second tap cannot
                // send the same action again. The SDK's view model is internal: its back handler
                // is the public way to send the cancel action (ChallengeButtonAction).
                button.isClickable = false
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> (target as ResultsPresenter).onItemSelected(argument as ListItem)
            2 -> (target as SearchPresenter).onItemSelected(argument as ListItem)
            3 -> {
                val adapter = target as ItemListAdapter
                val position = (argument as BaseViewHolder).adapterPosition()
                // -1 means the holder is no longer bound to an item
                if (position != -1) {
                    val listener = adapter.clickListener
                    val item = adapter.getRowItem(position)
                    // The cast requires the adapter's listener to target a ViewModelSubjects.
                    val viewModel = listener.target as ViewModelSubjects
                    viewModel.selectedItem.onNext(item)
                    // The item is emitted before its group, so group subscribers already see the
                    // matching item.
                    viewModel.selectedGroup.onNext(viewModel.items.get(item.index) as ListItemState)
                }
            }
            4 -> {
                val dialog = target as ListPickerDialog
                val holder = argument as BaseViewHolder
                // The key always uses section 0 with the holder's current position.
                dialog.listAdapter.select(ItemKey(0, holder.adapterPosition()))
            }
            5 -> {
                val adapter = target as GroupedAdapter
                val position = (argument as BaseViewHolder).adapterPosition()
                // -1 means the holder is no longer bound to an item
                if (position != -1) {
                    val listener = adapter.clickListener
                    val item = adapter.getRowItem(position)
                    // The cast requires the adapter's listener to hold a SectionedListScreen.
                    val viewModel = listener.screen as SectionedListScreen
                    viewModel.selectedItem.onNext(item)
                    // The result is resolved from the clicked item and emitted after it.
                    viewModel.dataSubject.onNext(viewModel.sections.getItem(item))
                }
            }
            else -> (target as SelectionHandler).select((argument as SelectionOption).value())
        }
    }
}
