package app.payment.screens;

import ui.list.ItemViewHolder;

/**
 * Adds no members to ItemViewHolder; it only marks the type.
 */
public interface PaymentEvent extends ItemViewHolder {
}
