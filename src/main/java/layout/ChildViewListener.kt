package layout

import android.view.View

/** Told of each child view as it is added. */
interface ChildViewListener {
    fun onChildView(view: View)
}
