/*
 * Empty ItemViewHolder subtype that OfferListBinder casts job row holders to before binding them.
 */
package offers;

import lists.ItemViewHolder;

public interface JobHolder extends ItemViewHolder {
}
