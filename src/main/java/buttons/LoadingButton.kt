package buttons

/**
 * The page of payment options that loads its value of type [T]: where its icons come from and the
 * texts its rows show.
 */
abstract class LoadingButton<T> {
    @JvmField
    var iconSource: Any? = null

    abstract fun texts(): OptionTexts

    abstract fun historyTexts(): HistoryTexts

    /** The titles of the payment option rows. */
    interface OptionTexts {
        fun cardTitle(): String
        fun coinsTitle(): String
        fun stripeConnectTitle(): String
    }

    /** The title of the payment history row. */
    interface HistoryTexts {
        fun historyTitle(): String
    }
}
