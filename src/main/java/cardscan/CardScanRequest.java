package cardscan;

import java.io.Serializable;

/**
 * What the card scan screen is started with.
 */
public final class CardScanRequest implements Serializable {
    public final CardScanConfiguration configuration;

    public CardScanRequest(CardScanConfiguration configuration) {
        this.configuration = configuration;
    }
}
