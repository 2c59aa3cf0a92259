package holder;

import app.expiry.ExpiryDate;

/**
 * Holds the state of the offer on screen: the pending offer paired with the fragment that shows
 * it (see dispatch.ActionDispatcher, kind 4), replaced as a whole on each change.
 */
public final class OfferStateHolder {
    public ExpiryDate current;
}
