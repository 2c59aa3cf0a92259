package scheduled

/**
 * The scheduled jobs page. Its views are read through the page's lazy fields, so the contract adds nothing a presenter could call.
 */
interface ScheduledJobsView
