/*
 * Tracks whether an observed lifecycle is resumed. It reads true until the first pause.
 */
package app.ui.recycler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ResumedStateTracker : DefaultLifecycleObserver {

    var resumed = true

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
    }
}
