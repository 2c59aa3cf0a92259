package errors

/**
 * A screen part that shows the last reported error; refresh redraws it from lastException.
 */
abstract class ErrorPresenter {
    @JvmField
    var lastException: ReportedException? = null

    abstract fun refresh()
}
