package app.challenge.ui

import com.stripe.android.stripe3ds2.views.ChallengeActivity
import kotlin.jvm.internal.Lambda

/**
 * Reads a value from [activity]; [kind] selects which one.
 */
class ActivityProviderFunction(
    @JvmField val activity: ChallengeActivity,
    @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Every kind other than 0 reads m(); only 0 reads q().
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.q()
            else -> activity.m()
        }
    }
}
