/*
 * Holds one shared activity result contract for the card-scan sheet, plus a launcher field that
 * stays null until something assigns it.
 */
package app.cardscan;

import com.stripe.android.stripecardscan.cardscan.CardScanSheet$Companion$activityResultContract$1;

public final class CardScanSheetHolder {
    public static final CardScanSheet$Companion$activityResultContract$1 ACTIVITY_RESULT_CONTRACT = new CardScanSheet$Companion$activityResultContract$1();
    public androidx.activity.result.ActivityResultLauncher launcher;
}
