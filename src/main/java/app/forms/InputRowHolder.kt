package app.forms

import app.binders.TextViewBinder
import app.binding.BoundView
import app.states.FieldStatus

/**
 * An input row: its label and the field, which shows an error state.
 */
class InputRowHolder(
    val labelText: TextViewBinder,
    val inputField: InputField,
) : BoundView {

    /** The editable field of the row. */
    interface InputField {
        fun setText(text: String?)
        fun setStatus(status: FieldStatus)
    }
}
