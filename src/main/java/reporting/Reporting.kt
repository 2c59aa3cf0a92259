package reporting

import android.util.Log

/** Where the app reports errors it handled but wants known: [reporter], the error log unless set. */
object Reporting {
    @JvmField
    var reporter: Reporter = Reporter { error -> Log.e("Reporting", "Reported error", error) }

    /** Takes a reported error. */
    fun interface Reporter {
        fun report(error: Throwable)
    }
}
