/*
 * Puts a new text into a text field while keeping the cursor near where it was.
 */
package app.presentation.view

import android.view.View
import app.binding.CardListState
import com.lanviren.taxi.design.customviews.TextField

class TextFieldValueBinder(itemView: View, id: Int) : CardListState(itemView, id) {

    override fun setValue(v: Any?) {
        val str = v as String?
        val field = view as TextField

        if (field.text != str) {
            val currentLength = field.text?.length ?: 0
            val newLength = str?.length ?: 0
            // Only growth moves the cursor. With "ab" and the cursor at 2, "abcd" puts it at 4. A
            // shorter text keeps the old position, capped at the new length.
            val lengthDiff = if (newLength > currentLength) newLength - currentLength else 0
            val cursor = field.selectionEnd + lengthDiff
            super.setValue(str)
            field.setCursorToPos(if (cursor <= newLength) cursor else newLength)
        }
    }
}
