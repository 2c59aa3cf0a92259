/*
 * Marker view type for credit card rows; it adds nothing to ListItemView.
 */
package payment.form;

import app.lists.ListItemView;

public interface CreditCardListItem extends ListItemView
{
}
