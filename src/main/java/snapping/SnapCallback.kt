package snapping

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives a snapping list (see SnapBehavior) the place its rows settle at, chosen by kind. Kind 0
 * lines a row's start edge up with the start padding of the list.
 */
class SnapCallback(val kind: Int, val list: RecyclerView) : () -> Any {
    override fun invoke(): Any = { _: RecyclerView, _: View -> list.paddingLeft }
}
