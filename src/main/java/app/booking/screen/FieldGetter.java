/*
 * Maps a number to one view holder of a screen activity, so each view-model handle can be built
 * with a FieldGetter and ask the activity for its view only when it needs it. The kind is fixed at
 * construction, and apply casts the given screen to the activity class that owns that holder
 * before reading it.
 */
package app.booking.screen;

import com.lanviren.taxi.driver.view.DriverInstantOfferActivity;

import java.util.function.Function;

import app.driver.ui.OfferActivityBase;
import app.driver.ui.TouchAwareActivityBase;

// Returns the lazily created view holder of the given screen, selected by kind.
public final class FieldGetter implements Function {
   /**
    * Kinds 0 to 22 need an OfferActivityBase, 23 and 24 a TouchAwareActivityBase, 25 to 28 a
    * DriverInstantOfferActivity; any other value, negative or above 28, takes the default branch.
    */
   public final int kind;

   public FieldGetter(int kind) {
      this.kind = kind;
   }

   /**
    * Passing a screen of the wrong class for the kind fails with a ClassCastException from the
    * cast rather than returning null. Each call goes through getValue on the activity's own field,
    * and nothing is kept in this object but the kind.
    */
   @Override
   public final Object apply(Object screen) {
      switch(this.kind) {
      case 0:
         return ((OfferActivityBase)screen).vehicleNotePaymentLazy.getValue();
      case 1:
         return ((OfferActivityBase)screen).fareMeterViewHolderLazy.getValue();
      case 2:
         return ((OfferActivityBase)screen).acceptButtonLazy.getValue();
      case 3:
         return ((OfferActivityBase)screen).declineButtonLazy.getValue();
      case 4:
         return ((OfferActivityBase)screen).pendingButtonLazy.getValue();
      case 5:
         return ((OfferActivityBase)screen).timerLazy.getValue();
      case 6:
         return ((OfferActivityBase)screen).pricePickupDropoffLazy.getValue();
      case 7:
         return ((OfferActivityBase)screen).priceClientDetailsOfferLazy.getValue();
      case 8:
         return ((OfferActivityBase)screen).pricePaymentLazy.getValue();
      case 9:
         return ((OfferActivityBase)screen).noteLazy.getValue();
      case 10:
         return ((OfferActivityBase)screen).priceAndCurrencyLazy.getValue();
      case 11:
         return ((OfferActivityBase)screen).vehicleDetailsLazy.getValue();
      case 12:
         return ((OfferActivityBase)screen).surgeSignLazy.getValue();
      case 13:
         return ((OfferActivityBase)screen).callClientLazy.getValue();
      case 14:
         return ((OfferActivityBase)screen).toggleRouteLazy.getValue();
      case 15:
         return ((OfferActivityBase)screen).spotlightsLazy.getValue();
      case 16:
         return ((OfferActivityBase)screen).acceptingProgressViewHolderLazy.getValue();
      case 17:
         return ((OfferActivityBase)screen).trailingBanner1Lazy.getValue();
      case 18:
         return ((OfferActivityBase)screen).statusViewHolderLazy.getValue();
      case 19:
         return ((OfferActivityBase)screen).networkStatusViewHolderLazy.getValue();
      case 20:
         return ((OfferActivityBase)screen).trailingBanner2Lazy.getValue();
      case 21:
         return ((OfferActivityBase)screen).cashPinViewHolderLazy.getValue();
      case 22:
         return ((OfferActivityBase)screen).winningPinViewHolderLazy.getValue();
      case 23:
         return ((TouchAwareActivityBase)screen).touchListenerLazy.getValue();
      case 24:
         return ((TouchAwareActivityBase)screen).swipeStateLazy.getValue();
      case 25:
         return ((DriverInstantOfferActivity)screen).lazyOfferTitleView.getValue();
      case 26:
         return ((DriverInstantOfferActivity)screen).lazyOfferTimerView.getValue();
      case 27:
         return ((DriverInstantOfferActivity)screen).lazyOfferPriceView.getValue();
      case 28:
         return ((DriverInstantOfferActivity)screen).lazyOfferRouteView.getValue();
      // The default covers kind 29 and every value not listed above, so any such kind reads the
      // dropoff view of a DriverInstantOfferActivity.
      default:
         return ((DriverInstantOfferActivity)screen).lazyOfferDropoffView.getValue();
      }
   }
}
