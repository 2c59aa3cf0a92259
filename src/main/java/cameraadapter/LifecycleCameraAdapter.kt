package cameraadapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Gives a scanning screen its camera for as long as a lifecycle is bound. Work for the camera
 * runs at once when the camera is open, or waits in [pendingTasks] until it is set.
 */
open class LifecycleCameraAdapter : DefaultLifecycleObserver {
    @JvmField
    var bindCount = 0

    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    @JvmField
    val pendingTasks = ArrayList<(Any?) -> Any?>()

    /** The open camera; setting it runs the tasks that waited for it. */
    var camera: Any? = null
        set(value) {
            val waiting: List<(Any?) -> Any?>
            synchronized(this) {
                field = value
                if (value == null) return
                waiting = ArrayList(pendingTasks)
                pendingTasks.clear()
            }
            waiting.forEach { it(value) }
        }

    override fun onDestroy(owner: LifecycleOwner) {
        bindCount--
        if (bindCount <= 0 && lifecycleOwner === owner) {
            lifecycleOwner = null
        }
        owner.lifecycle.removeObserver(this)
    }

    companion object {
        /** Runs the task on the camera now, or once it is open. */
        @JvmStatic
        fun runOnCamera(adapter: LifecycleCameraAdapter, task: (Any?) -> Any?) {
            val camera: Any?
            synchronized(adapter) {
                camera = adapter.camera
                if (camera == null) {
                    adapter.pendingTasks.add(task)
                    return
                }
            }
            task(camera)
        }
    }
}
