package d3

import android.view.View
import android.view.inputmethod.BaseInputConnection
import app.dispatch11.ComponentHolder

/**
 * Lazy parts of a text input service, chosen by kind; kind 2 builds the plain input connection of
 * the service's view (not in full editor mode), used to send key events.
 */
class i0_2(private val owner: ComponentHolder, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        2 -> BaseInputConnection(owner.first as View, false)
        else -> throw IllegalStateException("Unknown text input part $kind")
    }
}
