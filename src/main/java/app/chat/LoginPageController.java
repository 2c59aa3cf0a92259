package app.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import app.bus.Event;
import app.bus.TypedEvent;
import app.consumers.SwitchBiFunction;
import app.event.PhoneVerificationEvent;
import app.holder.MultiHolder;
import app.presentation.view.AuthViewFactory;
import app.session2.RideStateHolder;
import com.lanviren.taxi.android.presentation.view.AuthActivity;
import country.PhoneCode;
import i18n.AccountFormTexts;
import m60.m;
import ui.AttachHost;
import ui.Presenter;
import ui.PropertyScreen;
import ui.SimpleScreen;
import ui.TextField2;
import view.binding.ValueProperty;

/**
 * The controller of the sign-in page (AuthActivity) for its presenter, OrderScreen. Its binder
 * binds the country button (and the code it shows) and the phone number field of the page's phone layout, its progress,
 * its request button and its terms button (AuthViewFactory). The country button asks for the country code; the
 * code picked, the number typed, the request and the terms go up as PhoneVerificationEvents (CvvEvent,
 * SwitchBiFunction 11). The presenter's LoginCommands come down to the views.
 */
public final class LoginPageController extends app.driver.flow.BaseController {

    /** The views of the page. */
    public static final class LoginPage extends Presenter {
        public SimpleScreen regionButton;
        /** The country code shown on the country button. */
        public ValueProperty regionCode;
        public TextField2 numberField;
        public PropertyScreen progress;
        public SimpleScreen requestButton;
        public SimpleScreen termsButton;
        /** The country codes the driver picks, as PhoneCodes. */
        public final m70.h_2<Object> codesPicked = new m70.h_2<>();

        public LoginPage(AttachHost controller) {
            super(controller);
        }
    }

    public LoginPageController(RideStateHolder session, m60.s_2 scheduler) {
        super(session, scheduler);
    }

    @Override
    public Presenter createPresenter() {
        LoginPage page = new LoginPage(this);
        page.regionButton = new SimpleScreen(page, activity -> ((AuthActivity) activity).getPhoneInput().getValue().frame);
        page.regionCode = new ValueProperty(page, activity -> ((AuthActivity) activity).getPhoneInput().getValue().frame.getTextView());
        page.numberField = new TextField2(page, activity -> ((AuthActivity) activity).getPhoneInput().getValue().phoneField);
        page.progress = new PropertyScreen(page, activity -> new AuthViewFactory((AuthActivity) activity, 0).invoke());
        page.requestButton = new SimpleScreen(page, activity -> new AuthViewFactory((AuthActivity) activity, 1).invoke());
        page.termsButton = new SimpleScreen(page, activity -> new AuthViewFactory((AuthActivity) activity, 9).invoke());
        page.regionButton.setOnClick(() -> askCountryCode(page));
        return page;
    }

    @Override
    public m createStateStream() {
        LoginPage page = (LoginPage) this.presenter;
        MultiHolder holder = new MultiHolder(this, new SwitchBiFunction(11));
        holder.subscribeToStream(page.codesPicked, PhoneVerificationEvent.SELECT_REGION);
        holder.subscribeToStream(page.numberField.textChanges, PhoneVerificationEvent.NATIONAL_NUMBER_CHANGED);
        holder.subscribeOnScheduler(page.requestButton, PhoneVerificationEvent.REQUEST_CODE);
        holder.subscribeOnScheduler(page.termsButton, PhoneVerificationEvent.SHOW_TERMS);
        return holder.asFlowable();
    }

    /** Asks for the country code in a dialog; its digits are the code picked. */
    public void askCountryCode(LoginPage page) {
        Activity activity = (Activity) page.view;
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        String label = ((AccountFormTexts) this.session.getBillingInfo()).phoneCodeLabel();
        input.setHint(label);
        new AlertDialog.Builder(activity)
                .setTitle(label)
                .setView(input)
                .setPositiveButton(this.session.getSettings().confirmLabel(), (dialog, which) -> {
                    String digits = input.getText().toString().replaceAll("[^0-9]", "");
                    if (!digits.isEmpty()) {
                        page.codesPicked.onNext(new PhoneCode(digits));
                    }
                })
                .show();
    }

    @Override
    public void handleAction(Event action) {
        TypedEvent command = (TypedEvent) action;
        LoginPage page = (LoginPage) this.presenter;
        switch ((app.commands.LoginCommand) command.type) {
            case SET_PHONE_CODE:
                page.regionCode.setValue(String.valueOf(command.payload));
                return;
            case SHOW_PROGRESS:
                page.progress.setVisible((Boolean) command.payload);
                return;
            case ENABLE_REQUEST_CODE:
                page.requestButton.setActive((Boolean) command.payload);
                return;
            case SHOW_VERIFICATION_ERROR:
                page.numberField.errorProperty.update(command.payload);
                return;
            default:
                this.logger.warn("Unhandled command " + command.type);
        }
    }
}
