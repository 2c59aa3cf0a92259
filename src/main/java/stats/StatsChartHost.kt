package stats

import charthost.ChartHost

/**
 * The statistics screen's chart host: starting it (DispatchRunnable kind 24) animates the chart
 * in from left to right, or shows the empty view when there are no values.
 */
interface StatsChartHost : ChartHost
