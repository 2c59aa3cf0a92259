package offers;

import lists.HeaderViewHolder;

/**
 * The header holder type that OfferListBinder casts to ScheduledJobsHeaderHolder.
 */
public interface OfferHolder extends HeaderViewHolder {
}
