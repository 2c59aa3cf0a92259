package offers;

/**
 * View types returned by the offers list items: HEADER for day headers, ITEM for jobs.
 */
public enum OfferViewType {
    HEADER,
    ITEM
}
