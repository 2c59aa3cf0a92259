/*
 * Bundles several small lambdas over one destination key, chosen by mode. As a one-argument
 * function it looks up or filters by the key. As a predicate it compares a destination from the
 * input with the key. As a two-argument function it builds an OrderPayment for the key.
 * PaymentFlow.payByCard uses mode 0 to find the saved method for an order item's destination.
 */
package app.dispatch6;

import app.filters.MatchFilter;
import payment.model.PaymentMethodFlags;
import app.functions.BiFunction;
import app.functions.Function3;
import app.functions.Predicate;
import app.model.Destination;
import app.model.PaymentDetails;
import app.orders.Order;
import app.orders.OrderPayment;
import app.payment.MethodEntry;
import app.payment.MethodInfo;
import app.payment.PaymentOption;
import app.pricing.SessionPair;
import app.expiry.ExpiryDate;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class KeyMatcher implements Function3, Predicate, BiFunction {
   public final int mode;
   public final Destination key;

   public KeyMatcher(Destination key, int mode) {
      this.mode = mode;

      this.key = key;
   }

   @Override
   public Object apply(Object input) {
      // Mode 0 expects PaymentMethodFlags and returns that map's value for the key; every other
      // mode expects a List and keeps the items that MatchFilter accepts.
      switch (this.mode) {
         case 0:
            Destination lookupKey = this.key;
            return (MethodInfo)((PaymentMethodFlags)input).methodsByKey.get(lookupKey);
         default:
            List items = (List)input;
            Destination filterKey = this.key;
            Stream stream = items.stream();
            MatchFilter filter = new MatchFilter(filterKey, 7);
            return (List)stream.filter(filter).collect(Collectors.toList());
      }
   }

   @Override
   public boolean test(Object input) {
      int current = this.mode;
      Destination expected = this.key;
      switch (current) {
         // Modes 1 to 4 call equals on the input's destination, so a null destination there
         // throws; only the default branch tolerates null on either side.
         case 1:
            return ((Destination)((ExpiryDate)input).second).equals(expected);
         case 2:
            return ((SessionPair)input).session.equals(expected);
         case 3:
            return ((MethodEntry)input).info.destination.equals(expected);
         case 4:
            return ((Order)input).details().destination.equals(expected);
         default:
            Order order = (Order)input;
            Destination destination = order.details().destination;
            Destination none = Destination.NONE;
            return Objects.equals(destination, expected);
      }
   }

   @Override
   public Object apply(Object first, Object second) {
      PaymentOption option = (PaymentOption)first;
      // An empty Optional becomes null details.
      PaymentDetails details = (PaymentDetails)((Optional)second).orElse((Object)null);
      return new OrderPayment(this.key, option, details);
   }
}
