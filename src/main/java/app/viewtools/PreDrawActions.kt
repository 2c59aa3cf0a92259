package app.viewtools

import android.view.View
import android.view.ViewTreeObserver

/** Runs actions on a view once, just before its next draw, when its layout is known. */
object PreDrawActions {

    /** The listener removes itself before running [action], so the action runs only once. */
    @JvmStatic
    fun add(view: View, action: Runnable) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                action.run()
                return true
            }
        })
    }
}
