package charthost

import direction.FlowDirection

/**
 * A screen part that shows a chart of the driver's statistics: the chart view and the data it
 * draws. Starting the chart animates it in from [Chart.direction], or shows its empty view when
 * there are no values.
 */
interface ChartHost {
    val chart: Chart

    fun data(): Data

    /** The chart view as its host drives it. */
    interface Chart {
        var direction: FlowDirection
        val animator: Animator
        val renderer: Renderer
        val emptyView: EmptyView
    }

    /** Runs the chart's entry animation; started tells that it has begun. */
    interface Animator {
        var started: Boolean

        fun start(animate: Boolean)
    }

    /** Draws the chart; reset drops what was drawn so the next frame starts over. */
    interface Renderer {
        fun reset()
    }

    /** Shown in place of the chart when there is nothing to draw. */
    interface EmptyView {
        fun show()
    }

    /** The data of a chart: one data set. */
    interface Data {
        val dataSet: DataSet
    }

    /** The values of a data set, or null before they are loaded. */
    interface DataSet {
        val values: List<*>?
    }
}
