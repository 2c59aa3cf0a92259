/*
 * A ButtonBinder that also holds the TextView showing its label and sends setText and setValue to
 * it. Each constructor fixes kind and chooses the button and text view ids.
 */
package app.ui.creditcards

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import app.binders.ButtonBinder
import com.lanviren.taxi.android.presentation.view.SelectAddressActivity
import express.libya.driver.R

class TextFieldBinder : ButtonBinder {
    val kind: Int
    val textView: TextView

    constructor(activity: Activity, kind: Int) : super(
        activity,
        when (kind) {
            1 -> R.id.payment_with_code_action_button
            4 -> R.id.top_up_by_card_choose_card_button
            else -> R.id.add_card_country_button
        },
        0
    ) {
        this.kind = kind
        textView = when (kind) {
            1 -> view.findViewById(R.id.payment_with_code_action_button_text)
            4 -> view.findViewById(R.id.top_up_by_card_card_number)
            else -> (view as ViewGroup).findViewById(R.id.edit_flag_text)
        }
    }

    constructor(activity: SelectAddressActivity) : super(activity, R.id.map_cell_item_container, 0) {
        kind = 3
        // Kind is always 3 here, and the text view is looked up in the activity rather than inside
        // the button view.
        textView = activity.findViewById(R.id.map_cell_item_text)
    }

    constructor(group: ViewGroup) : super(group, R.id.edit_flag_button) {
        // Kind is always 2 here, and the button and its text are looked up inside the given group.
        kind = 2
        textView = view.findViewById(R.id.edit_flag_text)
    }

    override fun setText(text: String?) {
        textView.text = text
    }

    override fun setValue(value: Any?) {
        // The value must be a String or null; any other type throws ClassCastException.
        setText(value as String?)
    }
}
