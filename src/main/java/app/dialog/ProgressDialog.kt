package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small dialog with a spinner and a message, shown while a screen waits for the server.
 */
class ProgressDialog(context: Context) : Dialog(context) {
    private val messageView = TextView(context)

    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(ProgressBar(context))
            addView(messageView)
        }
        setContentView(content)
    }

    fun setMessage(message: CharSequence?) {
        messageView.text = message
    }

    /** Shows the dialog unless the activity is already going away. */
    fun show(activity: Activity) {
        if (!activity.isFinishing && !isShowing) {
            show()
        }
    }
}
