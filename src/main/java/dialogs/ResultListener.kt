package dialogs

import app.bus.Event as ResultEvent

/**
 * Told the event a dialog row or button sent when the driver picked it.
 */
interface ResultListener {
    fun onResult(event: ResultEvent)
}
