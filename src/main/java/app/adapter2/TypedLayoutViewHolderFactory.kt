/*
 * Binds a LayoutViewHolderFactory to viewType; the inherited itemViewType stays 0 because the
 * two-argument constructor is used.
 */
package app.adapter2

import android.view.View
import androidx.annotation.LayoutRes
import y6.v0_2

class TypedLayoutViewHolderFactory(
    @LayoutRes layoutRes: Int,
    val viewType: Int,
    viewHolderCreator: (View) -> v0_2
) : LayoutViewHolderFactory(layoutRes, viewHolderCreator), ViewHolderFactory
