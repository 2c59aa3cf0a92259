package app.api;

/** The period the driver's statistics cover. */
public enum StatisticsPeriod {
    DAY,
    WEEK,
    MONTH;
}
