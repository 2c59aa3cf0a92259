package app.presentation.view

import android.app.PendingIntent
import androidx.activity.result.IntentSenderRequest
import com.lanviren.taxi.android.presentation.view.AuthActivity

/**
 * What a screen does with an answer it asked Play services for; kind 0: the sign-in screen shows
 * the phone number hint picker the answer (a PendingIntent) opens.
 */
class ScreenCallbackFunction(@JvmField val activity: AuthActivity, @JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        check(kind == 0) { "Unknown screen callback kind $kind" }
        val intent = result as PendingIntent
        activity.intentSenderLauncher.launch(IntentSenderRequest.Builder(intent).build())
    }
}
