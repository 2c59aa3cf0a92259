package app.drivers

import app.api.StatisticsPeriod

/**
 * Loads the driver's statistics for a period from the server; [request] sends one statistics
 * request and answers with its result.
 */
class StatisticsService(private val request: (StatisticsPeriod) -> m60.t_2<*>) {

    fun load(period: StatisticsPeriod): m60.m = request(period).p()
}
