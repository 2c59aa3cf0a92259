package autofill

import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import androidx.annotation.RequiresApi

/** Tells the autofill service when a virtual child of a view is shown or hidden. */
object AutofillNotifier {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O_MR1)
    fun notifyVisibilityChanged(view: View, manager: AutofillManager, virtualId: Int, visible: Boolean) {
        manager.notifyViewVisibilityChanged(view, virtualId, visible)
    }
}
