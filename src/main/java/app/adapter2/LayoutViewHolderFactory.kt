package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import y6.v0_2

/**
 * Inflates layoutRes and wraps it with viewHolderCreator; item and header holders are built the
 * same way, and the view type is ignored.
 */
open class LayoutViewHolderFactory(
    @LayoutRes val layoutRes: Int,
    val viewHolderCreator: (View) -> v0_2
) : ViewHolderFactory, HeaderHolderFactory {
    override fun createViewHolder(parent: ViewGroup, type: Int): v0_2 {
        // Inflated against parent but not attached to it, because RecyclerView attaches holder
        // views itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return viewHolderCreator.invoke(view)
    }

    override fun createHeaderHolder(parent: ViewGroup): v0_2 {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return viewHolderCreator.invoke(view)
    }
}
