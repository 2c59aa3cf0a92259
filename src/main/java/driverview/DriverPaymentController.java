package driverview;

import java.util.Locale;

import app.format.AmountFormatter;
import app.model.Money;
import app.ui.actions.ConfirmEvent;
import app.ui.actions.PaymentFlowAction;
import model.PaymentType;
import paymentview.UiAction;

/**
 * The driver's payment page controller, the view DriverPaymentPresenter creates: it builds the
 * page model (DriverPaymentLayout, exposed as layout), sends the taps of its buttons as
 * ConfirmEvents of PaymentFlowAction, and applies the presenter's UiAction states to the model.
 * localization.common() gives the texts every screen shares (the driver app's texts).
 */
public final class DriverPaymentController extends ry.BaseScreenController implements ui.ScreenView {
    /** The page model, as the presenter fills it when it creates the view. */
    public final ui.Presenter layout;
    public final Texts localization = new Texts();
    public final AmountFormatter amounts = new AmountFormatter(Locale.getDefault());

    /** The page's texts by group. */
    public final class Texts {
        public app.text.DriverStrings common() {
            return strings();
        }
    }

    public DriverPaymentController(xk.ScreenContext context) {
        super(context);
        layout = model();
    }

    @Override
    public ui.Presenter createModel() {
        DriverPaymentLayout page = new DriverPaymentLayout(this);
        page.titleView = new ui.TextField2(page, new DriverPaymentFields(0));
        page.navigationButton = new ui.ImageField(page, new DriverPaymentFields(1));
        page.reportButton = new ui.ButtonField(page, new DriverPaymentFields(2));
        page.messageView = new ui.TextField2(page, new DriverPaymentFields(3));
        page.totalView = new ui.TextField2(page, new DriverPaymentFields(4));
        page.extraButton = new ui.ButtonField(page, new DriverPaymentFields(5));
        page.secondaryButton = new ui.ButtonField(page, new DriverPaymentFields(6));
        page.additionalButton = new ui.ButtonField(page, new DriverPaymentFields(7));
        page.confirmButton = new ui.ButtonField(page, new DriverPaymentFields(8));
        page.actionButton = new ui.ViewModelSubjects(page, new DriverPaymentFields(9));
        return page;
    }

    /** The driver's answers to the page's questions (DefaultValueSupplier 23 to 26 make them). */
    private final io.reactivex.rxjava3.subjects.PublishSubject<Object> answers = io.reactivex.rxjava3.subjects.PublishSubject.create();

    @Override
    public m60.m createExtraBindings() {
        return m60.m.from(answers);
    }

    /** Asks the driver a question with two answers on the page shown; the one picked goes to the presenter. */
    private void ask(String title, String first, java.util.function.Supplier<Object> firstAnswer, String second,
            java.util.function.Supplier<Object> secondAnswer) {
        if (!(page instanceof android.app.Activity)) {
            return;
        }
        new android.app.AlertDialog.Builder((android.app.Activity) page)
                .setTitle(title)
                .setItems(new CharSequence[] {first, second},
                        (dialog, which) -> answers.onNext((which == 0 ? firstAnswer : secondAnswer).get()))
                .show();
    }

    @Override
    public m60.m createBindings() {
        app.holder.BindingBuilder builder = new app.holder.BindingBuilder(this,
                (type, payload) -> new ConfirmEvent((Enum) type, payload));
        DriverPaymentLayout page = (DriverPaymentLayout) model;
        builder.bindClick(page.navigationButton, PaymentFlowAction.EXIT);
        builder.bindClick(page.reportButton, PaymentFlowAction.REPORT_ISSUE);
        builder.bindClick(page.extraButton, PaymentFlowAction.SELECT_EXTRA_AMOUNT);
        builder.bindClick(page.secondaryButton, PaymentFlowAction.CONFIRM_CASH_PAYMENT);
        builder.bindClick(page.additionalButton, PaymentFlowAction.CONFIRM_TERMINAL_PAYMENT);
        builder.bindClick(page.confirmButton, PaymentFlowAction.CONFIRM_TOTAL);
        return builder.build();
    }

    /**
     * Applies the states the page model shows: progress and confirm, the report and extra cost
     * buttons, the total, which manual payment buttons show, and the informational state. The
     * other states (title, details rows, discount, extra, payment type info, payment status) have no part in this
     * model and are left to the page; the dialog requests ask the driver why the order was not
     * paid, or whether change is given.
     */
    @Override
    public void onEvent(app.bus.TypedEvent event) {
        if (!(event.type instanceof UiAction)) {
            return;
        }
        DriverPaymentLayout page = (DriverPaymentLayout) model;
        Object value = event.payload;
        switch ((UiAction) event.type) {
            case SHOW_PROGRESS:
                page.confirmButton.loading.update(value);
                page.progress.setShown(Boolean.TRUE.equals(value));
                return;
            case ALLOW_CONFIRM:
                page.confirmButton.enabled.update(value);
                return;
            case ALLOW_REPORT_ISSUE:
                page.reportButton.setVisible(Boolean.TRUE.equals(value));
                return;
            case ALLOW_SET_EXTRA_COST:
                page.extraButton.setVisible(Boolean.TRUE.equals(value));
                return;
            case SET_COST_FOR_DISPLAY:
                page.totalView.setValue(value != null ? amounts.format((Money) value) : "");
                return;
            case SET_PAYMENT_METHODS:
                // The payment step's methods (the order settings'): cash and terminal each have a button.
                page.secondaryButton.setVisible(value != null && ((java.util.Collection<?>) value).contains(PaymentType.CASH));
                page.additionalButton.setVisible(value != null && ((java.util.Collection<?>) value).contains(PaymentType.TERMINAL));
                return;
            case SHOW_INFORMATIONAL_STATE:
                page.confirmButton.setVisible(!Boolean.TRUE.equals(value));
                return;
            case SHOW_TOTAL_AND_DETAILS:
                page.totalView.setVisible(Boolean.TRUE.equals(value));
                page.actionButton.setVisible(Boolean.TRUE.equals(value));
                return;
            case REQUEST_SHOW_REPORT:
                ask(strings().reportIssueTitle(), strings().noFundsText(), new app.wiring.DefaultValueSupplier(25),
                        strings().wrongTotalText(), new app.wiring.DefaultValueSupplier(26));
                return;
            case REQUEST_GIVE_CHANGE:
                ask(strings().giveChangeTitle(), strings().withChangeText(), new app.wiring.DefaultValueSupplier(23),
                        strings().withoutChangeText(), new app.wiring.DefaultValueSupplier(24));
                return;
            default:
                return;
        }
    }
}
