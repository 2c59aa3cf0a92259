package listeners

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.lanviren.taxi.android.presentation.view.AuthActivity

/**
 * Hands the answer of a Play services task to a page, chosen by kind. Kind 15 passes the result
 * on to [target], a function of it (for the sign-in page, the phone number hint request's
 * PendingIntent); kind 16 logs a failed request on [target], the sign-in page, which then simply
 * goes on without a hint.
 */
class TaskListenerAdapter(val target: Any, val kind: Int) : OnSuccessListener<Any?>, OnFailureListener {

    override fun onSuccess(result: Any?) {
        check(kind == 15) { "Task listener kind $kind takes no result" }
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Unit).invoke(result)
    }

    override fun onFailure(e: Exception) {
        check(kind == 16) { "Task listener kind $kind takes no failure" }
        (target as AuthActivity).log.warn("Phone number hint request failed.", e)
    }
}
