/*
 * A CardListState whose setListener also stores the listener and, when a value is flagged pending,
 * passes it once to that listener.
 */
package app.ui.creditcards

import android.app.Activity
import presentation.callbacks.ActionConsumer
import app.binding.CardListState
import java.util.function.Consumer

class DeferredTextField(activity: Activity, id: Int) : CardListState(activity, id) {
    var pendingValue: String? = null
    var pending = false
    var registeredListener: Consumer<String>? = null

    override fun setListener(listener: Consumer<String>?) {
        this.listener = listener
        registeredListener = listener

        // A value that arrived before any listener was set is handed over now.
        if (pending) {
            // The flag is cleared even when the listener is null, so the pending value is then not
            // kept for a later listener.
            pending = false
            if (listener != null) {
                (listener as ActionConsumer).accept(pendingValue)
            }
        }
    }
}
