/*
 * Declares no members of its own and only extends ItemViewHolder.
 */
package app.payment.screens;

import listitems.ItemViewHolder;

public interface PaymentEvent extends ItemViewHolder {
}
