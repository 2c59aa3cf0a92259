/*
 * Turns a list of (state set, value) pairs into a ColorStateList for kind 0 or a StateListDrawable
 * for any other kind.
 */
package app.theme

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.content.res.ColorStateList
import states.LifecycleState

class StateListBuilder(val kind: Int) : LifecycleState(4, false) {

    override fun createStateList(statesAndValues: ArrayList<*>): Any {
        return when (kind) {
            0 -> {
                // Both arrays come from the same list, so states i pair with colour i; a non-Pair
                // element or a non-Number second throws ClassCastException.
                val iArr = statesAndValues.map { (it as Pair<*, *>).first as IntArray }.toTypedArray()
                val iList = statesAndValues.map { ((it as Pair<*, *>).second as Number).toInt() }.toIntArray()
                ColorStateList(iArr, iList)
            }
            else -> {
                val listDrawable = StateListDrawable()
                statesAndValues.forEach {
                    it as Pair<*, *>
                    // States are added in list order, which sets their matching priority.
                    listDrawable.addState(it.first as IntArray, it.second as Drawable)
                }
                listDrawable
            }
        }
    }
}
