package unpaid

/**
 * The report-unpaid page: the view its presenter (app.order3.TitleScreen) is attached to. Its
 * views are read through the page's lazy fields (see ValueExtractor), so the contract adds nothing
 * a presenter could call.
 */
interface ReportUnpaidScreen : app.screens.AttachedView
