package cardscan;

import java.io.Serializable;

/**
 * How the card scan runs; elementsSessionId ties it to a payment session, or is null.
 */
public final class CardScanConfiguration implements Serializable {
    public final String elementsSessionId;

    public CardScanConfiguration(String elementsSessionId) {
        this.elementsSessionId = elementsSessionId;
    }
}
