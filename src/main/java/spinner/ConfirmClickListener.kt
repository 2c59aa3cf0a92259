package spinner

import android.content.DialogInterface

/**
 * The OK button of the MultiSpinner dialog (kind 0): it cancels the dialog, so the spinner's
 * OnCancelListener syncs the selection and tells its listener.
 */
class ConfirmClickListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
