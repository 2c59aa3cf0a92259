package app.dialogs

import android.app.AlertDialog
import android.content.Context
import app.cancel.CancelFlow
import express.libya.driver.R
import java.util.function.Consumer

/**
 * Opens an order's dialog in the given context. Kind 2 asks whether to go on with the order's
 * cancel flow: Ok hands the flow to [onSelected]; closing the dialog either way hands it to
 * [onDone].
 */
class CancelDialogs(
    private val flow: CancelFlow,
    private val onSelected: Consumer<Any?>,
    private val onDone: Consumer<Any?>,
    private val kind: Int
) : Consumer<Context> {

    override fun accept(context: Context) {
        AlertDialog.Builder(context)
            .setPositiveButton(R.string.General_Button_Ok) { _, _ -> onSelected.accept(flow) }
            .setNegativeButton(R.string.General_Button_Cancel, null)
            .setOnDismissListener { onDone.accept(flow) }
            .show()
    }
}
