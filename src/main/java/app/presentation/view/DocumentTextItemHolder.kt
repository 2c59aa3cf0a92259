package app.presentation.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.order2.TextItemCallback
import com.google.android.material.textfield.TextInputLayout
import express.libya.driver.R
import java.util.function.Consumer

/**
 * A text row of the documents list: one text field with its label and helper text.
 */
class DocumentTextItemHolder(itemView: View) : BaseDocumentViewHolder(itemView), TextItemCallback {

    @JvmField
    val textField = TextField(itemView.findViewById(R.id.document_text_item_field))

    /**
     * Binds the field: each edit of the driver's goes to changeListener (a Consumer of the text);
     * the keyboard's action goes to the action consumer.
     */
    class TextField(private val layout: TextInputLayout) {

        @JvmField
        var changeListener: Consumer<Any?>? = null

        private var binding = false

        init {
            layout.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Text set by setValue is the bound value, not an edit of the driver's.
                    if (!binding) {
                        changeListener?.accept(s?.toString())
                    }
                }
            })
        }

        fun setEnabled(enabled: Boolean) {
            layout.isEnabled = enabled
        }

        fun setLabel(label: String?) {
            layout.hint = label
        }

        fun setValue(value: String?) {
            val edit = layout.editText ?: return
            if (edit.text.toString() != (value ?: "")) {
                binding = true
                edit.setText(value)
                binding = false
            }
        }

        fun setHelperText(text: String?) {
            layout.helperText = text
        }

        /** The consumer gets each focus change of the field: true when it gains focus, false when it loses it. */
        fun setActionConsumer(consumer: Consumer<Any?>) {
            layout.editText?.setOnFocusChangeListener { _, hasFocus ->
                consumer.accept(hasFocus)
            }
        }
    }
}
