/*
 * Immutable row state for one entry in the message list. Identity comes from paymentMethod alone;
 * content is compared by name, timestamp and the mine flag, which also picks the row's view type.
 */
package app.payment.screens;

import java.util.Objects;

import payment.model.SourceKey;

import app.list.ListItemState;

public final class WalletItem implements ListItemState {
  public final String displayName;
  public final boolean mine;
  public final SourceKey paymentMethod;
  public final long timestampMillis;

  public WalletItem(SourceKey paymentMethod, String displayName, long timestampMillis,
      boolean mine) {
    this.paymentMethod = paymentMethod;
    this.displayName = displayName;
    this.timestampMillis = timestampMillis;
    this.mine = mine;
  }

  @Override
  public final boolean hasSameContent(ListItemState listItemState) {
    WalletItem item = (WalletItem) listItemState;
    // paymentMethod is deliberately left out. Two items with the same method but a new displayName
    // therefore count as the same item with changed content.
    return Objects.equals(this.displayName, item.displayName) &&
        this.timestampMillis == item.timestampMillis &&
        this.mine == item.mine;
  }

  @Override
  public final Object getViewType() {
    if (this.mine) {
      return PaymentParty.MY;
    }
    return PaymentParty.RECIPIENT;
  }

  @Override
  public final boolean isSameItem(ListItemState listItemState) {
    // Uses only paymentMethod, the counterpart of hasSameContent leaving it out.
    return this.paymentMethod.equals(((WalletItem) listItemState).paymentMethod);
  }
}
