package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import holders.BaseViewHolder

/**
 * Inflates layoutRes and wraps it with viewHolderCreator; item and header holders are built the
 * same way, and the view type is ignored. The creator may be any function of the view (a merged
 * lambda class too) as long as it returns a BaseViewHolder.
 */
open class LayoutViewHolderFactory(
    @LayoutRes val layoutRes: Int,
    val viewHolderCreator: (View) -> Any?
) : ViewHolderFactory, HeaderHolderFactory {
    /** The view type callers give this factory's rows; it does not change how a row is built. */
    var itemViewType: Int = 0
        private set

    constructor(@LayoutRes layoutRes: Int, itemViewType: Int, viewHolderCreator: (View) -> Any?) :
        this(layoutRes, viewHolderCreator) {
        this.itemViewType = itemViewType
    }

    override fun createViewHolder(parent: ViewGroup, type: Int): BaseViewHolder {
        // Inflated against parent but not attached to it, because RecyclerView attaches holder
        // views itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return viewHolderCreator.invoke(view) as BaseViewHolder
    }

    override fun createHeaderHolder(parent: ViewGroup): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return viewHolderCreator.invoke(view) as BaseViewHolder
    }
}
