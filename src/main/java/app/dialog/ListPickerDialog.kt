package app.dialog

import android.app.Dialog
import android.content.Context
import listitems.ItemKey

/**
 * A dialog that offers a list and closes once one row is picked. The picked row goes to
 * [onPicked].
 */
class ListPickerDialog(context: Context, private val onPicked: (ItemKey) -> Unit) : Dialog(context) {

    @JvmField
    val listAdapter = Selection()

    inner class Selection {
        var selected: ItemKey? = null
            private set

        fun select(key: ItemKey) {
            selected = key
            dismiss()
            onPicked(key)
        }
    }
}
