package wy;

import app.driver.history.HistoryController;

import java.util.function.Supplier;

/**
 * The message the wallet page shows for a while (its scheduler asks for it when it shows): kind 0
 * while a payment is being processed, kind 1 the notice that credit is added in the office.
 */
public final class WalletDelay implements Supplier<String> {
    public final HistoryController owner;
    public final int kind;

    public WalletDelay(HistoryController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String get() {
        switch (kind) {
            case 0:
                return owner.texts().paymentProcessing();
            case 1:
                return ((app.text.DriverStrings) owner.texts()).checkoutTexts().addCreditInOffice();
            default:
                throw new IllegalStateException("Unknown wallet message kind " + kind);
        }
    }
}
