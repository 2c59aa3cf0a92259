package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter2.ViewHolderFactory
import holders.BaseViewHolder

/**
 * Holder factory of a list whose view types are the constants of one enum: the view type is the
 * constant's ordinal, and the creator builds the holder for that constant, inflating the layout
 * it picks into the list. The adapters' footer type (-65535, the row shown while the list loads
 * its next page) gets a progress row.
 */
class TypedViewHolderFactory(
    @JvmField val types: Array<out Enum<*>>,
    @JvmField val creator: Function2<*, *, *>,
) : ViewHolderFactory {

    override fun createViewHolder(viewGroup: ViewGroup, i: Int): BaseViewHolder {
        if (i == -65535) {
            return BaseViewHolder(android.widget.ProgressBar(viewGroup.context))
        }
        val inflate: (Int) -> View = { layout ->
            LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false)
        }
        @Suppress("UNCHECKED_CAST")
        return (creator as Function2<Any?, Any?, Any?>).invoke(types[i], inflate) as BaseViewHolder
    }
}
