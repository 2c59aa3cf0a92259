package app.binding

import java.util.function.Consumer

/**
 * A view inside a list row that its binder drives like a field: enabled, visible, a value to
 * show and a callback for the user's input.
 */
interface ListAdapterView {
    fun setEnabled(v: Boolean)

    fun setVisible(v: Boolean)

    fun setCallback(consumer: Consumer<*>)

    fun setValue(v: Any?)
}
