package app.payment.view;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.function.Function;

import app.event.TripRatingEvent;
import app.payment.actions.PaymentScreenMessage;
import app.payment.binding.PaymentBinding;
import app.payment.events.PaymentEvent;
import app.payment.screens.ChatButton;
import app.payment.status.PaymentStatusInfo;
import app.payment.strings.PaymentStrings;
import express.libya.driver.R;

/**
 * The trip payment page's controller, the view PaymentScreenPresenter creates. Id 6 (the only one)
 * builds the page model (PaymentBinding) on the rate_trip layout. A tap on the n-th star sends
 * RATE with n and the done button DONE, as PaymentScreenMessages; it shows
 * the presenter's PaymentEvents: the stars up to the rating picked light up (activated), the
 * payment state shows its description (else the amount paid), and the thanks show in a dialog.
 */
public final class PaymentView extends ry.BaseScreenController implements ui.ScreenView {
    public final int id;
    /** Events the page's stars post, besides the clicks the model's buttons send. */
    public final m70.Subject<Object> events = new m70.Subject<>();
    /** Whether each star is lit, as the last SHOW_RATING set it. */
    public final ui.ValueProperty[] starsLit = new ui.ValueProperty[5];

    public PaymentView(xk.ScreenContext context, int id) {
        super(context);
        this.id = id;
        model();
    }

    /** The payment page's texts, among the driver app's texts of the screen context. */
    public final PaymentStrings paymentStrings() {
        return texts().rateTripTexts();
    }

    private static Function<Object, Object> find(int viewId) {
        return page -> ((Activity) page).findViewById(viewId);
    }

    @Override
    public final ui.Presenter createModel() {
        if (id != 6) {
            throw new IllegalStateException("Unknown payment view " + id);
        }
        PaymentBinding page = new PaymentBinding(this);
        page.backButton = new view.binding.CollectionScreen(page, find(R.id.rate_trip_toolbar_icon_left), new uz.Extractor(5));
        page.title = new ui.label.TextLabel(page, find(R.id.rate_trip_rate_hint));
        page.firstOption = star(page, 0, R.id.rating_bar_image_1);
        page.secondOption = star(page, 1, R.id.rating_bar_image_2);
        page.thirdOption = star(page, 2, R.id.rating_bar_image_3);
        page.fourthOption = star(page, 3, R.id.rating_bar_image_4);
        page.fifthOption = star(page, 4, R.id.rating_bar_image_5);
        page.comment = new ui.TextField2(page, find(R.id.rate_trip_comment));
        page.doneButton = new view.binding.ListenerScreen(page, find(R.id.rate_trip_done_button));
        page.toolbarDoneButton = new view.binding.ListenerScreen(page, find(R.id.rate_trip_toolbar_button_right));
        page.status = new ui.label.TextLabel(page, find(R.id.rate_trip_payment_status));
        page.summary = new ui.label.TextLabel(page, find(R.id.rate_trip_order_is_completed));
        return page;
    }

    /** The star at index (0 to 4): a tap rates the trip index + 1. */
    private ChatButton star(PaymentBinding page, int index, int viewId) {
        ChatButton star = new ChatButton(page, find(viewId));
        starsLit[index] = new ui.ValueProperty(star, false,
                (bound, lit) -> bz.PropertyBinder.viewOf(bound).setActivated((Boolean) lit));
        star.setOnClick(tap -> events.onNext(new PaymentScreenMessage(TripRatingEvent.RATE, index + 1)));
        return star;
    }

    @Override
    public final m60.m createBindings() {
        app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this,
                (type, payload) -> new PaymentScreenMessage((Enum) type, payload));
        PaymentBinding page = (PaymentBinding) model;
        // Either Done leaves the page unrated: the presenter's EXIT (it takes no DONE).
        builder.bindClick(page.doneButton, TripRatingEvent.EXIT);
        builder.bindClick(page.toolbarDoneButton, TripRatingEvent.EXIT);
        builder.add(events);
        return builder.build();
    }

    @Override
    public final void onEvent(app.bus.TypedEvent event) {
        PaymentBinding page = (PaymentBinding) model;
        switch ((PaymentEvent) event.type) {
            case SHOW_RATING: {
                int rating = (Integer) event.payload;
                for (int i = 0; i < starsLit.length; i++) {
                    starsLit[i].update(i < rating);
                }
                return;
            }
            case SHOW_PAYMENT_STATUS: {
                PaymentStatusInfo info = (PaymentStatusInfo) event.payload;
                if (info.description != null) {
                    page.status.setText(info.description);
                } else if (info.status != null) {
                    // guess: the amount paid (else the total) as the status line, not the status's name.
                    page.status.setText(new app.format.AmountFormatter(java.util.Locale.getDefault()).format(info.paid != null ? info.paid : info.total));
                }
                return;
            }
            case SHOW_THANK_YOU_DIALOG:
                if (this.page instanceof Activity) {
                    new AlertDialog.Builder((Activity) this.page)
                            .setMessage(paymentStrings().thankYouText())
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
                return;
            default:
        }
    }
}
