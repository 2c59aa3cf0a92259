package spinner

import android.content.DialogInterface
import app.widget.MultiSelectAdapter
import com.lanviren.taxi.driver.widget.MultiSpinner

/**
 * Keeps the checked flags of a MultiSpinner selection (extra) in step with the dialog's items and
 * refreshes the spinner's summary text (name is the spinner).
 */
class SelectionClickListener(private val selection: MultiSelectAdapter) : DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        (selection.extra as BooleanArray)[which] = isChecked
        (selection.name as MultiSpinner).syncSelection()
    }
}
