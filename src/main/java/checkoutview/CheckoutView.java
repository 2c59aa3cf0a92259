package checkoutview;

import checkout.CheckoutEvent;
import checkout.CheckoutEventType;

import checkoutui.CheckoutBinding;

import commands.CheckoutCommand;

/**
 * The checkout page's controller, the view CheckoutScreen creates. Id 2 (the only one) builds the
 * checkout model (CheckoutBinding); the back button sends CLOSE and what the page's own handlers
 * post (the action button's PAY, see pay) goes out too, as CheckoutEvents. It applies the
 * screen's CheckoutCommands to the model.
 */
public final class CheckoutView extends ry.BaseScreenController implements ui.ScreenView {
    public final int id;
    /** Events the page's handlers post, besides the clicks the model's widgets send. */
    public final m70.Subject<Object> events = new m70.Subject<>();
    /** The dialog shown when a request fails; its button runs its retry action. */
    public dialogs.ErrorDialog errorDialog;

    public CheckoutView(xk.ScreenContext context, int id) {
        super(context);
        this.id = id;
        model();
    }

    /** The checkout page's texts, among the driver app's texts of the screen context. */
    public final labels.CheckoutStrings checkoutStrings() {
        return texts().checkoutTexts();
    }

    /** The driver asks to pay: the screen pays with the credit or tells how to add some. */
    public final void pay() {
        events.onNext(new CheckoutEvent(CheckoutEventType.PAY, null));
    }

    /** The error dialog goes with this page; the retry action it runs is bound to this view. */
    public final void attach(dialogs.ErrorDialog dialog) {
        this.errorDialog = dialog;
    }

    @Override
    public final ui.Presenter createModel() {
        if (id != 2) {
            throw new IllegalStateException("Unknown checkout view " + id);
        }
        CheckoutBinding checkout = new CheckoutBinding(this);
        checkout.titleView = new ui.TextField2(checkout, new CheckoutFields(0));
        checkout.toolbar = new ui.ImageField(checkout, new CheckoutFields(1));
        checkout.summary = new ui.TextField2(checkout, new CheckoutFields(2));
        checkout.footer = new ui.TextField2(checkout, new CheckoutFields(3));
        checkout.actionButton = new ui.ButtonField(checkout, new CheckoutFields(4));
        return checkout;
    }

    @Override
    public final m60.m createBindings() {
        app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this,
                (type, payload) -> new CheckoutEvent((CheckoutEventType) type, payload));
        builder.bindClick(((CheckoutBinding) model).toolbar, CheckoutEventType.CLOSE);
        builder.add(events);
        return builder.build();
    }

    /**
     * The processing dialog shows as the action button loading (it takes no taps meanwhile); the
     * add-credit notification shows in the footer.
     */
    @Override
    public final void onEvent(app.bus.TypedEvent event) {
        CheckoutBinding checkout = (CheckoutBinding) model;
        switch ((CheckoutCommand) event.type) {
            case SHOW_PAYMENT_PROCESSING_DIALOG:
                checkout.actionButton.loading.update(Boolean.TRUE);
                return;
            case HIDE_PAYMENT_PROCESSING_DIALOG:
                checkout.actionButton.loading.update(Boolean.FALSE);
                return;
            case SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION:
                checkout.footer.setValue(checkoutStrings().addCreditInOffice());
                checkout.footer.setVisible(true);
                return;
            default:
                return;
        }
    }
}
