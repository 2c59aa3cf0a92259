/*
 * Picks one view or state object from the screen passed in, chosen by selector number, so one
 * Function type serves many bindings. Selectors group by screen: 0 and 1 read
 * background-restrictions views, 3 to 11 subscription details, 14 to 21 payment account details
 * and 22 to 25 promo. Selectors 26 to 28, plus the default, read sync time. Each case casts the
 * input to its concrete activity, so a different screen throws ClassCastException.
 */
package driver;

import com.lanviren.taxi.android.presentation.view.flocash.PaymentAccountDetailsActivity;
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.driver.view.DriverPromoActivity;
import com.lanviren.taxi.driver.view.DriverSubscriptionDetailsActivity;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;

import java.util.function.Function;

import lazy.LazyValue;

import tz.SubscriptionDetailsHost;

import app.binding.CardListState;
import app.binders.AddressState;
import app.binders.PriceState;
import app.binders.IconBinder;
import app.binders.ButtonBinder;

import app.ui.recycler.SimpleListView;
import app.ui.recycler.AndroidListView;


import app.state.StateHolder;
import app.payment.PaymentHost;
import app.promo.PromoHost;
import uz.SyncTimeHost;
import app.views.BaseModalActivity;

public final class ViewModelSelector implements Function {
   public final int selector;

   public ViewModelSelector(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object apply(Object input) {
      Object result;
      switch(this.selector) {
      case 0:
         // Selectors 0 and 1 read kotlin.Lazy fields, so the first getValue call creates the value
         // and later calls return that same instance.
         result = (PriceState)((kotlin.Lazy)((DriverBackgroundRestrictionsActivity)((KeyedReceiver)input)).lazyRestrictionsView).getValue();
         break;
      case 1:
         result = (SimpleListView)((kotlin.Lazy)((DriverBackgroundRestrictionsActivity)((KeyedReceiver)input)).lazyDescriptionView).getValue();
         break;
      case 2:
         // Wraps a string as a list-item key; ResultMapper kind 4 later reads the key back as the
         // restriction name.
         result = new StringKeyMatcher((String)input);
         break;
      case 3:
         // Selectors 3 to 11 read the subscription details activity's nine lazy fields in order,
         // first to ninth.
         result = (AddressState)((LazyValue)((DriverSubscriptionDetailsActivity)((SubscriptionDetailsHost)input)).lazyFirst).getValue();
         break;
      case 4:
         result = (PriceState)((LazyValue)((DriverSubscriptionDetailsActivity)((SubscriptionDetailsHost)input)).lazySecond).getValue();
         break;
      case 5:
         result = (AddressState)((LazyValue)((DriverSubscriptionDetailsActivity)((SubscriptionDetailsHost)input)).lazyThird).getValue();
         break;
      case 6:
         result = (AddressState)((LazyValue)((DriverSubscriptionDetailsActivity)((SubscriptionDetailsHost)input)).lazyFourth).getValue();
         break;
      case 7:
         result = (AndroidListView)((LazyValue)((DriverSubscriptionDetailsActivity)((SubscriptionDetailsHost)input)).lazyFifth).getValue();
         break;
      case 8:
         result = (PriceState)((LazyValue)((DriverSubscriptionDetailsActivity)((SubscriptionDetailsHost)input)).lazySixth).getValue();
         break;
      case 9:
         result = (AddressState)((LazyValue)((DriverSubscriptionDetailsActivity)((SubscriptionDetailsHost)input)).lazySeventh).getValue();
         break;
      case 10:
         result = (AddressState)((LazyValue)((DriverSubscriptionDetailsActivity)((SubscriptionDetailsHost)input)).lazyEighth).getValue();
         break;
      case 11:
         result = (AndroidListView)((LazyValue)((DriverSubscriptionDetailsActivity)((SubscriptionDetailsHost)input)).lazyNinth).getValue();
         break;
      case 12:
         // Selector 12 returns the input itself, and 13 unwraps a StateHolder's value.
         result = input;
         break;
      case 13:
         result = ((StateHolder)input).value;
         break;
      case 14:
         // Selectors 14 to 21 call the payment account activity's getters and cast each result to
         // the binder or state type its slot expects.
         result = (AddressState)((PaymentAccountDetailsActivity)((PaymentHost)input)).getFields();
         break;
      case 15:
         result = (ButtonBinder)((PaymentAccountDetailsActivity)((PaymentHost)input)).getHint();
         break;
      case 16:
         result = (IconBinder)((PaymentAccountDetailsActivity)((PaymentHost)input)).getErrors();
         break;
      case 17:
         result = (CardListState)((PaymentAccountDetailsActivity)((PaymentHost)input)).getSaveDoButton();
         break;
      case 18:
         result = (ButtonBinder)((PaymentAccountDetailsActivity)((PaymentHost)input)).getSecondaryButton();
         break;
      case 19:
         result = (CardListState)((PaymentAccountDetailsActivity)((PaymentHost)input)).getProgress();
         break;
      case 20:
         result = (CardListState)((PaymentAccountDetailsActivity)((PaymentHost)input)).getMessage();
         break;
      case 21:
         result = (CardListState)((PaymentAccountDetailsActivity)((PaymentHost)input)).getButtons();
         break;
      case 22:
         // Selectors 22 to 25 read the promo activity's four fields through their getters.
         result = (AddressState)((DriverPromoActivity)((PromoHost)input)).getFirstField();
         break;
      case 23:
         result = (AddressState)((DriverPromoActivity)((PromoHost)input)).getSecondField();
         break;
      case 24:
         result = (ButtonBinder)((DriverPromoActivity)((PromoHost)input)).getThirdField();
         break;
      case 25:
         result = (IconBinder)((DriverPromoActivity)((PromoHost)input)).getFourthField();
         break;
      case 26:
         // Casts only to BaseModalActivity, so any such activity that also implements SyncTimeHost
         // works here, unlike selectors 27 and beyond.
         result = ((BaseModalActivity)((SyncTimeHost)input)).getExitState();
         break;
      case 27:
         result = (PriceState)((LazyValue)((DriverSyncTimeActivity)((SyncTimeHost)input)).lazyFirst).getValue();
         break;
      case 28:
         result = (AddressState)((LazyValue)((DriverSyncTimeActivity)((SyncTimeHost)input)).lazySecond).getValue();
         break;
      default:
         // Any selector not listed, whether 29 or negative, falls here and reads the sync time
         // activity's third lazy field.
         result = (AddressState)((LazyValue)((DriverSyncTimeActivity)((SyncTimeHost)input)).lazyThird).getValue();
      }

      return result;
   }
}
