package unpaid

/**
 * The report-unpaid page. Its views are read through the page's lazy fields (see ValueExtractor),
 * so the contract adds nothing a presenter could call.
 */
interface ReportUnpaidScreen
