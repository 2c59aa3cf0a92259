package com.lanviren.taxi.design.customviews.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.lanviren.taxi.design.customviews.TextField

/**
 * A text field with its own input, whose hint text is set from the screen.
 */
class ContextTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextField(context, attrs) {

    private val editText = EditText(context).apply { inputType = flags }

    init {
        addView(editText)
    }

    fun setEditTextHintText(hint: String?) {
        editText.hint = hint
    }
}
