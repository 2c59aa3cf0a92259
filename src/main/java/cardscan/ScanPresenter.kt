package cardscan

import androidx.activity.ComponentActivity
import app.cardscan.CardScanSheetHolder
import java.util.function.Consumer

/**
 * Starts the card scan screen for an add-card screen and hands the number it read to
 * [onCardNumber]. It must be built before the activity starts, as it registers for the result.
 */
class ScanPresenter(activity: ComponentActivity, onCardNumber: Consumer<String>) {
    @JvmField
    val sheet = CardScanSheetHolder()

    init {
        sheet.launcher = activity.registerForActivityResult(CardScanSheetHolder.ACTIVITY_RESULT_CONTRACT) { number ->
            // A cancelled or failed scan gives no number, and the form is left as it was.
            if (number != null) {
                onCardNumber.accept(number)
            }
        }
    }
}
