package boxlayout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.IntSize

/** How a box lays out its children: all in the same place, aligned within the box. */
object BoxPolicies {

    /**
     * The box is as large as its largest child (at least its minimum constraints); each child is
     * placed by [alignment]. With [propagateMinConstraints] the children get the box's minimum
     * size too, else they may be smaller.
     */
    @JvmStatic
    fun policyFor(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        MeasurePolicy { measurables, constraints ->
            val childConstraints =
                if (propagateMinConstraints) constraints else constraints.copy(minWidth = 0, minHeight = 0)
            val placeables = measurables.map { it.measure(childConstraints) }
            val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
            val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
            layout(width, height) {
                placeables.forEach { placeable ->
                    val position = alignment.align(
                        IntSize(placeable.width, placeable.height),
                        IntSize(width, height),
                        layoutDirection
                    )
                    placeable.place(position)
                }
            }
        }
}
