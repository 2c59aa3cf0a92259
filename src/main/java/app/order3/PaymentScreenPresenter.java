/*
 * Presents the payment and rating screen for one order. initState takes the profile, trip, offer,
 * billing and payment-flow services from the screen component, and onStart uses billing, so
 * initState must run first. onStart posts the saved rating and a payment status summary, may show
 * a thank-you dialog, and subscribes to billing payment updates. onEvent turns screen messages
 * into finishing, opening the payment flow, sending a rating or repaying, and each subscription it
 * makes is added to disposables.
 */
package app.order3;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.api.OrderStatus;
import app.api.PaymentDetails;
import app.api.PaymentItem;
import app.api.PaymentMethod;
import app.api.RatingRequest;
import app.billing.BillingService;
import app.cache.CacheWriter;
import app.cache.OrderCache;
import app.callables.CacheLookup;
import app.di.AppComponent;
import app.factory2.ComposerFactory;
import app.flow.PaymentFlow;
import app.flow.PaymentFlowCallback;
import app.flow.PaymentFlowStep;
import app.functions.ResultMapper;
import app.bus.TypedEvent;
import model.OrderId;
import app.orders.Order;
import app.driver.online.OfferSource;
import app.payment.actions.PaymentScreenMessage;
import app.event.TripRatingEvent;
import app.payment.binding.PaymentBinding;
import app.payment.events.PaymentEvent;
import app.payment.status.PaymentStatusInfo;
import app.payment.strings.PaymentStrings;
import app.payment.view.PaymentView;
import app.remote.RatingApi;
import app.payment4.PaymentRepository;
import app.repository.RatingRepository;
import app.driver.flow.ErrorLogHandler;
import ui.ScreenView;
import app.tasks.ApiRequest;

import java.util.concurrent.TimeUnit;

public final class PaymentScreenPresenter extends AbstractOrderScreen {
    public OfferSource paymentInfo;
    public BillingService billing;
    public PaymentFlow paymentFlow;
    /**
     * Last rating chosen in onEvent; onStart posts it, so a restarted screen shows the earlier
     * choice.
     */
    public int rating = 0;
    public final Order order;
    /** The signed-in driver's profile authorization and trip state, from the screen component. */
    public account.AuthService screenState;
    public Object tripState;
    /** 1 while the screen is done or busy with a request (rating, finishing, repaying), else 0. */
    public int queueStatus;
    /** Keeps a double tap from opening the payment flow twice. */
    public final app.click.ClickGuard clickGuard = new app.click.ClickGuard();

    public PaymentScreenPresenter(AppComponent c, Order o) {
        super(c);
        order = o;
        factory = new ComposerFactory(27);
    }

    @Override
    public final void onStart() {
        super.onStart();
        postValue(PaymentEvent.SHOW_RATING, rating);
        int statusCode = com.google.android.gms.internal.mlkit_vision_face_bundled.e1_2.a(order);
        PaymentDetails details;
        postValue(
                PaymentEvent.SHOW_PAYMENT_STATUS,
                new PaymentStatusInfo(
                        statusCode,
                        order.totalPrice(),
                        order.status(),
                        order.paidPrice(),
                        (details = order.info.paymentDetails()) == null ? null : details.description
                )
        );
        if (order.receipt() != null && order.receipt().payments != null) {
            // true only when there are payments and all of them are by terminal or cash
            boolean hasCache = false;
            // Example: CASH then TERMINAL leaves hasCache true; CASH then any other method sets it
            // false and breaks; an empty list leaves it false.
            for (PaymentItem item : order.receipt().payments) {
                hasCache = item.method == PaymentMethod.TERMINAL || item.method == PaymentMethod.CASH;
                if (!hasCache) break;
            }
            if (order.status() == OrderStatus.FINISHED_UNPAID && hasCache) {
                emit(PaymentEvent.SHOW_THANK_YOU_DIALOG);
            }
        }
        // billing is null until initState has run.
        m60.m paymentUpdates = billing.paymentUpdates().g(2L, TimeUnit.SECONDS);
        u60.i_2 observer = new u60.i_2(new PaymentConsumer(this, 0), r60.f_2.f);
        paymentUpdates.d(observer);
        // The observer is kept in disposables with the screen's other subscriptions.
        disposables.d(new n60.c_2[]{observer});
    }

    @Override
    public final void initState(di.ScreenComponent c) {
        screenState = c.profileComponent();
        tripState = c.tripState();
        paymentInfo = c.offerSource();
        billing = c.billing();
        PaymentFlow flow = c.paymentScreens();
        ld_2.a(flow);
        paymentFlow = flow;
    }

    @Override
    public final void onEvent(app.bus.Event msg) {
        TypedEvent action = (PaymentScreenMessage) msg;
        // The message must be a PaymentScreenMessage; only ordinals 0, 1, 2 and 6 of
        // TripRatingEvent act, and the rest fall to default and are ignored.
        switch (((TripRatingEvent) action.type).ordinal()) {
            case 0:
                queueStatus = 1;
                finish();
                break;
            case 1:
                // The payment flow opens only when clickGuard.allow(this) returns true. Its errors
                // are logged with ErrorLogHandler kind 16.
                if (clickGuard.allow(this)) {
                    PaymentFlow flow = paymentFlow;
                    // The flow gets this screen, a PaymentFlowStep for the order and a
                    // PaymentFlowCallback; PaymentAction key 1 is attached to the chain below.
                    m60.a_2 opened = flow.open(this, new PaymentFlowStep(flow, order, 7), new PaymentFlowCallback(flow, 4));
                    m60.a_2 logged = opened.i(new ErrorLogHandler(logger, 16));
                    m60.a_2 completed = app.payment3.q_2.b(new a70.o_2(6, logged, r60.f_2.g));
                    u60.f_2 observer = new u60.f_2(0, r60.f_2.f, new PaymentAction(this, 1));
                    completed.k(observer);
                    disposables.d(observer);
                }
                break;
            case 2: {
                queueStatus = 1;
                // The payload must be an Integer; null would throw on unboxing into rating.
                Integer ratingValue = (Integer) action.payload;
                rating = ratingValue;
                RatingRepository ratings = paymentInfo.ratings;
                OrderId orderId = order.reference().orderId;
                RatingApi api = ratings.api;
                RatingRequest request = new RatingRequest();
                request.orderId = orderId;
                request.rating = ratingValue;
                request.comment = null;
                m60.a_2 sendRating = app.payment3.q_2.b(new v60.f_2(new ApiRequest(0, api.client, request), 2));
                OrderCache cache = ratings.cache;
                // Looks up the order in the rating repository's cache by the same order id, maps
                // it with ResultMapper(13) and writes it back with CacheWriter.
                m60.h_2 cachedOrder = app.payment3.q_2.d(new x60.f_2(new CacheLookup(25, cache, orderId), 1)).g(new ResultMapper(13));
                m60.h_2 updatedOrder = app.payment3.q_2.d(new x60.k_2(cachedOrder, new CacheWriter(cache, 0), 1));
                // The rating request and the cached-order update are chained into one task, whose
                // errors go to ErrorLogHandler kind 15.
                m60.a_2 ratingTask = sendRating.c(app.payment3.q_2.b(new a70.o_2(8, updatedOrder, new ResultMapper(14))));
                m60.a_2 logged = ratingTask.i(new ErrorLogHandler(logger, 15));
                m60.a_2 completed = app.payment3.q_2.b(new a70.o_2(6, logged, r60.f_2.g));
                // PaymentAction key 0 is attached to the whole rating task, and the handle
                // returned by j() goes into disposables.
                disposables.d(app.payment3.q_2.b(new a70.o_2(3, completed, new PaymentAction(this, 0))).j());
                break;
            }
            case 6: {
                // Repays with Boolean.FALSE and null; PaymentConsumer keys 1 and 2 and
                // PaymentAction key 2 are attached to the result, and the final subscription is
                // kept in disposables. Unlike the other cases, queueStatus is left unchanged.
                m60.t_2 repayment = ((PaymentRepository) billing.repository).repay(Boolean.FALSE, null);
                m60.t_2 subscribed = app.payment3.q_2.f(new a70.k_2(repayment, new PaymentConsumer(this, 1), 1));
                disposables.d(
                        app.payment3.q_2.f(new a70.j_2(subscribed, new PaymentAction(this, 2), 2))
                                .k(new PaymentConsumer(this, 2), r60.f_2.f)
                );
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final ScreenView createView() {
        PaymentView view = new PaymentView(viewContext(), 6);
        PaymentBinding binding = (PaymentBinding) view.binding;
        // The back button is hidden and disabled, so this screen offers no way back from it.
        binding.backButton.setVisible(false);
        binding.backButton.setEnabled(false);
        PaymentStrings strings = view.paymentStrings();
        binding.title.setText(strings.title());
        binding.firstOption.setLabel(strings.firstOptionText());
        binding.secondOption.setLabel(strings.secondOptionText());
        binding.thirdOption.setLabel(strings.thirdOptionText());
        binding.fourthOption.setLabel(strings.fourthOptionText());
        binding.fifthOption.setLabel(strings.fifthOptionText());
        binding.comment.setHint(strings.commentHint());
        // Accepts 0 to 255 characters of any kind, newlines included, since [\s\S] matches every
        // character; a 256-character comment fails.
        binding.comment.validator.setPattern("^[\\s\\S]{0,255}$");
        binding.doneButton.setText(view.resources.common().doneText());
        binding.summary.setText(strings.summaryText());
        return view;
    }
}
