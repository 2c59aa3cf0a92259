package app.booking.screen;

import app.ui.actions.CustomerContactAction;
import app.ui.actions.DetailsEvent;
import app.ui.actions.OfferEvent;
import app.ui.actions.OrderCancellationAction;

import java.util.function.Supplier;

import trip.CancellationFee;

// Builds the fee confirmation event; kind selects which event type is created.
public final class ItemSupplier implements Supplier {
   /**
    * Fixed at construction. Only 0 is matched, so any other value, negatives included, builds the
    * OfferEvent.
    */
   public final int kind;
   public final CancellationFee fee;

   public ItemSupplier(int kind, CancellationFee fee) {
      this.kind = kind;
      this.fee = fee;
   }

   /** The fee of the amount (the order details page's). */
   public ItemSupplier(int kind, app.model.Money amount) {
      this(kind, new CancellationFee(amount));
   }

   @Override
   public final Object get() {
      // Both branches carry the same fee, so only the event type differs between kinds.
      switch(this.kind) {
      case 0:
         return new DetailsEvent(OrderCancellationAction.CANCEL_ORDER_CONFIRM_FEE, this.fee);
      default:
         return new OfferEvent(CustomerContactAction.CANCEL_ORDER_CONFIRM_FEE, this.fee);
      }
   }
}
