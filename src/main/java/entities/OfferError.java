package entities;

/**
 * Why answering an offer failed. The offer screen has texts for the first two; any other shows its
 * name.
 */
public enum OfferError {
    OFFER_ERROR,
    OFFER_TAKEN,
    OFFER_EXPIRED
}
