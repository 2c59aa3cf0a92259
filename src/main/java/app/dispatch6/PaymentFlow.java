package app.dispatch6;

import payment.CardOrderItem;
import app.drawable.Cache;
import app.drawable.DrawableSet;
import app.drawable.FloatBox;
import app.drawable.Get;
import app.drawable.IntValue;
import app.events.EventLog;
import app.gateway.GatewayEntry;
import app.gateway.PaymentGateway;
import app.inject.CacheProvider;
import app.inject.Clock;
import app.inject.Gateway;
import app.inject.Ledger;
import app.inject.OrderStatusStore;
import app.inject.RateLimiter;
import app.inject.Registry;
import app.inject.Reporter;
import app.inject.StreamSubscriber;
import app.logging.Logger;
import app.model.Destination;
import app.api.PaymentRequest;
import app.model.Money;
import app.payment.PaymentType;
import app.payment3.Rx;
import app.reactive.Maybe;
import app.selectors.MethodSelector;
import app.shapes.Counter;
import app.steps.FlowStep;
import app.tasks.CardPaymentStep;
import app.wallet.navigation.WalletNavigator;
import com.google.android.gms.internal.measurement.l4_2;
import tuples.ValueTriple;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.Optional;

/**
 * Fields are typed Object because the constructors fill the same slots with different kinds of
 * objects. The no-arg constructor fills them with drawable caches and values, and the long
 * constructor with services. Each method casts the slots it reads, so it needs an instance built
 * the matching way.
 */
public final class PaymentFlow implements PendingEventHandler {
   public Object orderCache;
   public Object pendingCache;
   public Object resultCache;
   public Object fieldCache;
   public Object ratioA;
   public Object ratioB;
   public Object ratioC;
   public Object ratioD;
   public Object countA;
   public Object countB;
   public Object countC;
   public Object countD;
   /** The stream subscriber of the service-built flow, under the name the payment screens read it by (the app's flow: the wallet, AppComponent.paymentFlow). */
   public Object source;

   /**
    * Leaves every field null.
    */
   public PaymentFlow(int ignored) {
   }

   public PaymentFlow() {
      this.orderCache = new Cache();
      this.pendingCache = new Cache();
      this.resultCache = new Cache();
      this.fieldCache = new Cache();
      this.ratioA = new FloatBox(0.0F);
      this.ratioB = new FloatBox(0.0F);
      this.ratioC = new FloatBox(0.0F);
      this.ratioD = new FloatBox(0.0F);
      this.countA = new IntValue(0);
      this.countB = new IntValue(0);
      this.countC = new IntValue(0);
      this.countD = new IntValue(0);
   }

   /**
    * The slots do not follow the parameter names. The resultCache slot gets methodStore, which
    * payByCard reads back.
    */
   public PaymentFlow(StreamSubscriber streamSubscriber, CacheProvider provider, Clock clock, MethodStore methodStore, EventLog eventLog, Ledger ledger, RateLimiter registry, Registry registry2, Gateway reporter, Reporter orderWalletRefresher, OrderStatusStore sessionSubscriber, WalletNavigator unsynced, Logger itemBuffer) {
      this.orderCache = streamSubscriber;
      this.source = streamSubscriber;
      this.pendingCache = clock;
      this.resultCache = methodStore;
      this.fieldCache = eventLog;
      this.ratioA = ledger;
      this.ratioB = registry;
      this.ratioC = registry2;
      this.ratioD = reporter;
      this.countA = orderWalletRefresher;
      this.countB = sessionSubscriber;
      this.countC = unsynced;
      this.countD = itemBuffer;
   }

   public Maybe payByCard(Destination destination, CardOrderItem orderItem, PaymentRequest request, String reference) {
      // Needs the MethodStore placed here by the service constructor.
      MethodStore store = (MethodStore)this.resultCache;
      Destination itemDestination = (Destination)((ValueTriple)orderItem.target).first;
      Maybe selected;
      // Without a reference no stored method is loaded, and the chain starts from an empty
      // Optional.
      if (reference == null) {
         selected = Maybe.just(Optional.empty());
      } else {
         // Loads methods for the item's destination only, picks the entry for that key with
         // KeyMatcher mode 0, then passes it to the selector with the reference.
         Maybe loaded = store.load(Collections.singletonList(itemDestination)).firstResult();
         KeyMatcher matcher = new KeyMatcher(itemDestination, 0);
         Maybe matched = Rx.maybe(new x60.p_2((m60.h_2) loaded, matcher, 1));
         MethodSelector selector = new MethodSelector(1, store, reference);
         selected = Rx.maybe(new x60.p_2((m60.h_2) matched, selector, 1));
      }

      // Both branches feed the same two following steps.
      FlowStep flowStep = new FlowStep(this, destination, orderItem, request, 2);
      Maybe prepared = Rx.maybe(new x60.p_2((m60.h_2) selected, flowStep, 0));
      CardPaymentStep paymentStep = new CardPaymentStep(this, destination, orderItem, request, reference);
      return Rx.maybe(new x60.p_2((m60.h_2) prepared, paymentStep, 0));
   }

   /**
    * Starts a card payment with the card the order item carries, when no saved method was chosen:
    * that card becomes a saved method of the store (under the item's destination) and is the
    * method the payment goes on with.
    */
   public Maybe startPayment(Destination destination, CardOrderItem orderItem, model.PaymentMethod method, String paymentKey) {
      MethodStore store = (MethodStore)this.resultCache;
      Destination itemDestination = (Destination)((ValueTriple)orderItem.target).first;
      // guess: the item's own card is saved for its destination, so later payments find it.
      app.payment.MethodInfo card = new app.payment.MethodInfo(itemDestination);
      store.methods.put(itemDestination, card);
      return Maybe.just(card);
   }

   /**
    * Fawry and Pix run the same chain. Only the payment type and the handler and requester modes
    * differ: 3 and 6 here, 1 and 2 for Pix.
    */
   public Maybe payByFawry(Destination destination, PaymentGateway gateway, PaymentRequest request) {
      Money amount = l4_2.c(request.amount);
      // A null converted amount fails here with NullPointerException, before any gateway request.
      Objects.requireNonNull(amount);
      Maybe response = gateway.request(PaymentType.BY_FAWRY, amount);
      PaymentResponseHandler handler = new PaymentResponseHandler(this, 3);
      Maybe handled = Rx.maybe(new x60.p_2((m60.h_2) response, handler, 0));
      PaymentMethodRequester requester = new PaymentMethodRequester(this, destination, model.PaymentMethod.BY_FAWRY, 6);
      return Rx.maybe(new x60.p_2((m60.h_2) handled, requester, 0));
   }

   public Maybe payByPix(Destination destination, PaymentGateway gateway, PaymentRequest request) {
      Money amount = l4_2.c(request.amount);
      Objects.requireNonNull(amount);
      Maybe response = gateway.request(PaymentType.BY_PIX, amount);
      PaymentResponseHandler handler = new PaymentResponseHandler(this, 1);
      Maybe handled = Rx.maybe(new x60.p_2((m60.h_2) response, handler, 0));
      PaymentMethodRequester requester = new PaymentMethodRequester(this, destination, model.PaymentMethod.BY_PIX, 2);
      return Rx.maybe(new x60.p_2((m60.h_2) handled, requester, 0));
   }

   /** Sends the top-up requests a Pix or Fawry code is asked with (the top-up screen sets it). */
   public java.util.function.Supplier<orders.OrderManager> orders;
   /** Gives the wallet those top-ups are for, as it is when asked (the top-up screen sets it). */
   public java.util.function.Supplier<Destination> wallet;

   /**
    * Asks the server for a new Pix code for a top-up of amount: a Single of the PixInstructions
    * (the payment and its code) the code screen shows. paymentConfig and balance are not sent.
    */
   public m60.t_2 requestPixAccount(Money amount, Object paymentConfig, model.Balance balance) {
      return orders.get().send(codeRequest(amount, "BY_PIX")).map((io.reactivex.rxjava3.functions.Function<Object, Object>) reply -> {
         // guess: the server answers a code top-up with the payment's snapshot and its code.
         pix.PixPaymentResult result = (pix.PixPaymentResult) reply;
         return new pix.PixInstructions(result.order, result.qrCode);
      });
   }

   /** As requestPixAccount, for a Fawry code: a Single of the FawryInstructions. */
   public m60.t_2 requestFawryAccount(Money amount, Object paymentConfig, model.Balance balance) {
      return orders.get().send(codeRequest(amount, "BY_FAWRY")).map((io.reactivex.rxjava3.functions.Function<Object, Object>) reply -> {
         fawry.FawryPaymentResult result = (fawry.FawryPaymentResult) reply;
         return new app.fawry.FawryInstructions(result.order, result.paymentCode);
      });
   }

   /** A top-up of the wallet with amount; the method goes in the comment, as TopUpRepository sends it. */
   private app.api.TopUpRequest codeRequest(Money amount, String method) {
      app.api.TopUpRequest request = new app.api.TopUpRequest();
      request.accountId = wallet.get();
      request.amount = amount.amount;
      request.currency = amount.currency;
      request.comment = method;
      return request;
   }

   public static Optional findMatching(Destination destination, Collection candidates) {
      // A null destination returns empty without reading candidates. Otherwise the first entry
      // with an equal destination wins, so later duplicates are ignored.
      if (destination == null) return Optional.empty();
      for (GatewayEntry entry : (Collection<GatewayEntry>) candidates) {
         Destination key = entry.destination;
         Destination none = Destination.NONE;
         if (destination.equals(key)) return Optional.of(entry);
      }
      return Optional.empty();
   }

   public DrawableSet toState() {
      // Each slot is cast to a drawable type. Whatever a constructor stored must match these types
      // or the cast throws. Null slots pass through as null.
      DrawableSet state = new DrawableSet(0);
      state.counterA = (Counter)this.orderCache;
      state.counterB = (Counter)this.pendingCache;
      state.counterC = (Counter)this.resultCache;
      state.counterD = (Counter)this.fieldCache;
      state.getA = (Get)this.ratioA;
      state.getB = (Get)this.ratioB;
      state.getC = (Get)this.ratioC;
      state.getD = (Get)this.ratioD;
      state.valueA = (IntValue)this.countA;
      state.valueB = (IntValue)this.countB;
      state.valueC = (IntValue)this.countC;
      state.valueD = (IntValue)this.countD;
      return state;
   }
}
