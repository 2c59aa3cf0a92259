package dialogresults

import dialogactions.DialogAction

/**
 * Told which button of a shown dialog was pressed.
 */
interface DialogResultListener {
    fun onResult(action: DialogAction)
}
