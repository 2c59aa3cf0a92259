package app.chat;

import animation.EnterAnimation;
import app.api.AuxiliaryResponse;
import app.api.LoginRequest;
import app.bus.Event;
import app.bus.TypedEvent;
import app.commands.LoginCommand;
import app.di.AppComponent;
import app.driver.flow.BaseController;
import app.event.CvvEvent;
import app.event.PhoneVerificationEvent;
import app.money.StringTrimmer;
import app.network.ApiException;
import app.screen.PresenterScreen;
import app.session3.AuthSessionManager;
import app.verification.VerificationResult;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.RootController;
import country.PhoneCode;
import entries.PhoneEntry;
import model.ContactType;
import verification.DeliveryInfo;

/**
 * The presenter of the sign-in page (AuthActivity, LoginPageController): the driver picks the
 * country code and types the phone number, and asking for a code sends the session's login request
 * (LoginRequest, through AuthSessionManager.secondaryRequest and subscribeToRequest). A number left
 * empty or malformed shows the page's error and sends nothing. Once the server has sent the code,
 * the code page opens (IdentityCodeActivity) with its presenter, LoginCodeController.
 */
public final class OrderScreen extends PresenterScreen {
    /** A national number: digits, which may be grouped by spaces, dashes or brackets. */
    public static final String NATIONAL_NUMBER = "[0-9][0-9 ()-]{4,14}[0-9]";

    public final DriverApp app = DriverApp.from(this.component.appModule.context);
    public final AuthSessionManager session;
    /** The country code picked, null until the driver picks one. */
    public PhoneCode country;
    /** The number as typed. */
    public String number;
    /** Whether a code request runs: the progress shows and the request button waits. */
    public boolean inProgress;
    /** The end of a flash call, which a code sent by call waits for (VerificationRunnable kind 0). */
    public final m70.h_2<Object> callEvents = new m70.h_2<>();

    public OrderScreen(AppComponent component, AuthSessionManager session) {
        super(component);
        this.session = session;
        this.screenConfig = (type, value) -> new CvvEvent((Enum) type, value);
    }

    @Override
    public BaseController createChildController() {
        return new LoginPageController(this.rideState, this.app.lifecycleState());
    }

    @Override
    public void onViewEvent(Event viewEvent) {
        TypedEvent event = (CvvEvent) viewEvent;
        switch ((PhoneVerificationEvent) event.type) {
            case SELECT_REGION:
                this.country = (PhoneCode) event.payload;
                emit(LoginCommand.SET_PHONE_CODE, this.country);
                return;
            case NATIONAL_NUMBER_CHANGED:
                this.number = (String) event.payload;
                return;
            case REQUEST_CODE:
                requestCode();
                return;
            case SHOW_TERMS:
                // The terms open in the web browser page (ComponentFactory 15), as from the code page.
                String terms = this.component.provideMessageDispatcher().getLegalLinks().termsUrl;
                this.app.getPageLauncher().openWebPage(this, StringTrimmer.isNotBlank(terms) ? terms : VerificationCodeController.TERMS_URL);
                return;
            default:
                logEvent(true, "unhandled", event.type);
        }
    }

    /** The number in international form, "+" with the country code and the digits, its trunk 0 dropped. */
    public String phone() {
        return new PhoneEntry(this.country, this.number).normalizePhoneNumber();
    }

    public void requestCode() {
        if (this.inProgress) {
            return;
        }
        if (this.country == null || this.number == null || !this.number.trim().matches(NATIONAL_NUMBER)) {
            emit(LoginCommand.SHOW_VERIFICATION_ERROR, this.rideState.getSettings().nationalNumberError());
            return;
        }
        final String phone = phone();
        LoginRequest request = new LoginRequest();
        request.identity = "phone" + phone;
        this.inProgress = true;
        emit(LoginCommand.SHOW_PROGRESS, Boolean.TRUE);
        refresh();
        // VerificationRunnable's default kind hides the progress again.
        VerificationRunnable hideProgress = new VerificationRunnable(this, 2);
        send(this.session, request).o(
                answer -> {
                    hideProgress.run();
                    openCodePage(phone, (AuxiliaryResponse) answer);
                },
                error -> {
                    hideProgress.run();
                    this.logger.warn("Code request failed", (Throwable) error);
                    emit(LoginCommand.SHOW_VERIFICATION_ERROR, errorText(this, (Throwable) error));
                },
                hideProgress);
    }

    /** The request button takes a tap while no request runs. */
    public void refresh() {
        emit(LoginCommand.ENABLE_REQUEST_CODE, !this.inProgress);
    }

    /** The code page opens with its presenter, for the code the server sent to phone. */
    public void openCodePage(String phone, AuxiliaryResponse answer) {
        VerificationResult sent = new VerificationResult();
        sent.method = answer.method;
        sent.status = answer.status;
        sent.codeLength = answer.codeLength;
        sent.resendDeadline = answer.resendDeadline;
        LoginCodeController code = new LoginCodeController(new DeliveryInfo(ContactType.PHONE, phone), sent, phone, this.component, this.session);
        this.app.controllerManager().register(RootController.SIGN_IN_CODE_ID, code);
        this.app.getActivityNavigator().show(IdentityCodeActivity.class, RootController.SIGN_IN_CODE_ID, EnterAnimation.RIGHT_TO_LEFT);
    }

    /**
     * Sends request as the session's login request: its answer, or the error the server gave. The
     * session sends it at once when registered, and otherwise once it has registered.
     */
    public static m70.f_2 send(AuthSessionManager session, LoginRequest request) {
        m70.f_2 answer = new m70.f_2();
        session.secondaryRequest = request;
        session.secondarySubscriber = answer;
        if (session.registered) {
            session.subscribeToRequest();
        }
        // Answered once: later registrations sign in instead of asking again.
        answer.o(value -> session.secondarySubscriber = null, error -> session.secondarySubscriber = null, () -> session.secondarySubscriber = null);
        return answer;
    }

    /** What the page shows for a failed request: the server's reason, else the general text. */
    public static String errorText(PresenterScreen screen, Throwable error) {
        if (error instanceof ApiException && ((ApiException) error).error.message != null) {
            return ((ApiException) error).error.message;
        }
        return screen.rideState.getSettings().unknownErrorMessage();
    }
}
