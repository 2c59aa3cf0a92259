package sdk

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.r_2

/**
 * The access-token manager of the reporting SDK: it announces token changes through the app's
 * local broadcasts and keeps the token in its cache. One instance is shared (see [instance]).
 */
class ChallengeArgs(
    @JvmField val broadcastManager: LocalBroadcastManager,
    @JvmField val tokenCache: r_2
) {
    companion object {
        /** The shared manager, created on first use. */
        @JvmField
        var instance: ChallengeArgs? = null
    }
}
