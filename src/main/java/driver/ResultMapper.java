/*
 * One class serves three callback interfaces, and kind chooses the behaviour in each. apply maps
 * an input to a filter event, an unwrapped value or a wrapped result. applyValues binds a list
 * item's text to its view holder, and accept checks a host list. Each switch casts its input to
 * the type that kind expects, so a mismatched input throws ClassCastException. One instance may be
 * used through several interfaces: kind 4, for example, reads a payload in apply and binds a
 * restriction name in applyValues.
 */
package driver;

import android.adservices.measurement.MeasurementManager;

import app.api.ResponseEnvelope;
import app.api.OrderResponse;
import app.api.NullableHolder;
import app.api.ValueHolder;
import app.api.ReferenceHolder;
import app.api.BookingResponse;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import app.payment3.Rx;

import k.StringUtils;

import app.functions.ValueMapper;

import app.functions.ActionConsumer;

import listitems.ItemKey;
import app.items.KeyedItem;

import app.items.ItemResolver;

import app.ui.actions.RestrictionAction;
import app.ui.actions.FilterEvent;

import app.rx.SharedInstance;

import app.labels.LabelValue;
import app.labels.LabelValueResult;

import app.expiry.ExpiryDate;
import app.expiry.ExpiryDateDefaults;

import app.wrappers.ValueWrapper;


import app.state2.ValueExtractor;

import app.order2.EventSupplier;

import app.hosts.ResultHost;

import app.errors.ResultHostException;

import app.responses.ResponseWrapper;

import app.money.StringTrimmer;

import app.subscription.SubscriptionFields;
import app.subscription.SubscriptionFieldView;

import app.driver.ui.RestrictionViewHolder;

import app.driver.ui.SubscriptionFieldViewHolder;

public final class ResultMapper implements ValueMapper, ItemResolver, ActionConsumer {
   public final int kind;

   public ResultMapper(int kind) {
      this.kind = kind;
   }

   /**
    * owner is accepted but not kept; only kind is stored.
    */
   public ResultMapper(Object owner, int kind) {
      this.kind = kind;
   }

   /**
    * A plain cast, so anything that is not a MeasurementManager throws ClassCastException.
    */
   public static MeasurementManager asMeasurementManager(Object manager) {
      return (MeasurementManager) manager;
   }

   public static Class measurementManagerClass() {
      return MeasurementManager.class;
   }

   @Override
   public final Object apply(Object input) {
      int kind = this.kind;
      RestrictionAction exit = RestrictionAction.EXIT;
      SharedInstance noValue = SharedInstance.INSTANCE;
      Object result;
      switch(kind) {
      // Kinds 0 to 3 build filter events: 0 carries the chosen ItemKey's index, 1 and 2 both exit,
      // and 3 exits for good.
      case 0:
         result = new FilterEvent(RestrictionAction.CHOOSE_RESTRICTION, ((ItemKey)input).index);
         break;
      case 1:
         result = new FilterEvent(exit, (Object)null);
         break;
      case 2:
         result = new FilterEvent(exit, (Object)null);
         break;
      case 3:
         result = new FilterEvent(RestrictionAction.EXIT_FOREVERMORE, (Object)null);
         break;
      case 4:
      case 5:
      case 6:
      case 8:
      case 9:
      case 10:
      // Six listed kinds and every unlisted value, including negatives and numbers above 28, read
      // OrderResponse.payload.
      default:
         result = ((OrderResponse)input).payload;
         break;
      case 7:
         result = new LabelValueResult(((LabelValue)input).label, ((LabelValue)input).value);
         break;
      case 11:
         // Kinds 11 and 18 ignore the input and emit the shared single instance.
         result = Rx.just(noValue);
         break;
      case 12:
         int defaultValue = ExpiryDateDefaults.DEFAULT;
         // Wraps the Optional input with 0 as the first value.
         result = new ExpiryDate(Long.valueOf(0L), (Optional)input);
         break;
      case 13:
         result = ((ExpiryDate)input).first;
         break;
      case 14:
         result = ((ValueWrapper)input).value;
         break;
      case 15:
         // A null held value becomes an empty Optional rather than an error.
         result = Optional.ofNullable(((NullableHolder)input).value);
         break;
      case 16:
         result = ((ReferenceHolder)((ResponseWrapper)input)).value;
         break;
      case 17:
         result = ((ValueHolder)input).value;
         break;
      case 18:
         result = Rx.just(noValue);
         break;
      case 19:
         result = ((ResponseEnvelope)input).value;
         break;
      case 20:
         result = ((BookingResponse)input).value;
         break;
      case 21:
         result = ((BookingResponse)input).value;
         break;
      case 22:
         result = ((BookingResponse)input).value;
         break;
      case 23:
         result = ((BookingResponse)input).value;
         break;
      case 24:
         result = ((BookingResponse)input).value;
         break;
      case 25:
         result = ((BookingResponse)input).value;
         break;
      case 26:
         result = ((BookingResponse)input).value;
         break;
      case 27:
         // Kind 27 keeps the result wrapped. Kind 28 unwraps it and falls back to
         // EventSupplier(17) when it is empty; a null input throws NullPointerException with the
         // message optional is null.
         result = ((Optional)input).map(new ValueExtractor(19));
         break;
      case 28:
         Optional optional = (Optional)input;
         Objects.requireNonNull(optional, "optional is null");
         result = optional.map(new ValueExtractor(19)).orElseGet(new EventSupplier(17));
      }

      return result;
   }

   @Override
   public final void applyValues(Object item, KeyedItem holder) {
      switch(this.kind) {
      case 4:
         StringKeyMatcher matcher = (StringKeyMatcher)item;
         RestrictionViewHolder restrictionHolder = (RestrictionViewHolder)((KeyedMarker)holder);
         // Kind 4 binds a StringKeyMatcher's key as the restriction name. Every other kind treats
         // the item as subscription fields and sets both the name and value text.
         restrictionHolder.getNameView().setText(matcher.key);
         break;
      default:
         SubscriptionFields fields = (SubscriptionFields)item;
         SubscriptionFieldViewHolder fieldHolder = (SubscriptionFieldViewHolder)((SubscriptionFieldView)holder);
         fieldHolder.getNameView().setText((String)fields.name.get());
         fieldHolder.getValueView().setText((String)fields.value.get());
      }

   }

   @Override
   public final void accept(Object input) {
      switch(this.kind) {
      case 6:
         List hosts = (List)((ExpiryDate)input).first;
         ResultHost host = (ResultHost)((ExpiryDate)input).second;
         // Only kind 6 checks the list. Example: host name main with an empty host list throws
         // with the message Result hosts are empty for: main. A non-empty list returns, and other
         // kinds do nothing.
         if (StringTrimmer.isEmpty(hosts)) {
            String message = StringUtils.concat("Result hosts are empty for: ", host.name, ".");
            throw new ResultHostException(message);
         }
         return;
      default:
         break;
      }
   }
}
