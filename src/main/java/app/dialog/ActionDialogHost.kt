package app.dialog

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import app.actions.ActionItem
import app.callbacks.DismissCallback
import app.views.BaseModalActivity
import express.libya.driver.R
import java.util.function.BiConsumer

/**
 * Shows the action dialogs of one activity and reports their visibility. Setting [message] shows
 * a warning dialog with that text and an Ok button; setting it to null closes the warning.
 */
class ActionDialogHost(
    private val activity: BaseModalActivity,
    @JvmField val inflaterProvider: LayoutInflaterProvider
) {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Delay, in milliseconds, before a delayed visibility report is sent. */
    @JvmField
    var callbackDelay: Long = 300L

    @JvmField
    var visibilityCallback: BiConsumer<ActionItem, Boolean>? = null

    @JvmField
    var dismissCallback: DismissCallback? = null

    private var current: Dialog? = null

    private var shownMessage: String? = null

    var message: String?
        get() = shownMessage
        set(value) {
            shownMessage = value
            dismiss()
            if (value != null && !activity.isFinishing) {
                val ok = ActionResult(activity.getString(R.string.General_Button_Ok), ActionStyle.PRIMARY)
                val config = ActionDialogConfig(null, value, listOf(ok), ResultCallback { shownMessage = null })
                current = ContextActionListDialog(activity, activity, config).also { it.show() }
            }
        }

    /** Closes the dialog shown last, if any. */
    fun dismiss() {
        current?.dismiss()
        current = null
    }

    /** Closes every dialog of this host and drops pending visibility reports. */
    fun dismissAll() {
        handler.removeCallbacksAndMessages(null)
        dismiss()
    }
}
