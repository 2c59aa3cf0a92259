package androidx.lifecycle

import android.app.Activity
import android.os.Bundle

/**
 * Only onActivityCreated is overridden; other callbacks come from LifecycleActivityCallbacksBase.
 */
class LifecycleActivityCallbacks : LifecycleActivityCallbacksBase() {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Reading the field makes sure LifecycleConstants is initialized first
        val value = LifecycleConstants.value
        ActivityHelper.onCreated(activity)
    }
}
