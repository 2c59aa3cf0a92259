/*
 * The two view types WalletItem.getViewType returns: MY when the item's mine flag is set,
 * RECIPIENT otherwise.
 */
package app.payment.screens;

public enum PaymentParty {
  RECIPIENT,
  MY
}
