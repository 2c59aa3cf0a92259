package app.driver.ui

/**
 * Row types of the scheduled jobs list: a day header or a job.
 */
enum class OfferViewTypes {
    HEADER, JOB;

    companion object {
        @JvmField
        val all: List<OfferViewTypes> = values().toList()
    }
}
