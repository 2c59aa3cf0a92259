package app.chat;

import animation.EnterAnimation;
import app.animation.ChallengeStateFactory;
import app.api.AuxiliaryResponse;
import app.api.LoginRequest;
import app.bus.Event;
import app.bus.TypedEvent;
import app.dispatch7.TaggedDispatcher;
import app.di.AppComponent;
import app.event.PasswordMergeEvent;
import app.model.Destination;
import app.money.StringTrimmer;
import app.session3.AuthSessionManager;
import app.storage.TokenStore;
import app.verification.VerificationResult;
import com.lanviren.taxi.driver.DriverApp;
import command.CodeState;
import command.VerificationCommand;
import verification.DeliveryInfo;

/**
 * The presenter of the code page (IdentityCodeActivity) that the sign-in page opens: the code the
 * driver types is checked with the session's login request (LoginRequest with the code). The
 * access token the answer carries is kept (AuthSessionManager.accessToken and its token store) and
 * the session signs in with it (SignInRequest), which ends in SignedIn with the driver's profiles.
 * A code the server does not take shows its reason and the page stays; a new code is asked for
 * with the request without a code.
 */
public final class LoginCodeController extends VerificationCodeController {
    public final AuthSessionManager session;
    /** The phone in international form, as the login request names it. */
    public final String phone;
    /** Whether a code check or a new code's request waits; a page made again then shows it loading. */
    public boolean busy;

    public LoginCodeController(DeliveryInfo deliveryInfo, VerificationResult data, String phone, AppComponent component, AuthSessionManager session) {
        super(deliveryInfo, data, phone, EnterAnimation.RIGHT_TO_LEFT, component);
        this.session = session;
        this.phone = phone;
        this.disposables.add(this.resendSignal.subscribe(signal -> resend()));
    }

    @Override
    public void inject() {
        this.lifecycleHandle = new ChallengeStateFactory(this.rideState, DriverApp.from(context()).lifecycleState());
        // The terms link's address, as the first commit's SmsCodeOnLoginController gets it.
        this.legalDocsProvider = this.component.provideMessageDispatcher();
    }

    /** The page is shown: it gets the code state and the timer's state, sent before it was there. */
    @Override
    public void onAttach() {
        dispatch(VerificationCommand.SET_CODE, new CodeState(this.enteredCode, this.codeLength));
        setTimer(this.timerState);
        if (this.busy) {
            setTimerActive(true);
        }
        super.onAttach();
    }

    /** The page's events are the code screen's (onEvent). */
    @Override
    public void onViewEvent(Event event) {
        onEvent(event);
    }

    /**
     * A page made again (turned) gives the whole code it held back as typed: that code was sent
     * already.
     */
    @Override
    public void onEvent(Event event) {
        TypedEvent typed = (TypedEvent) event;
        if (typed.type == PasswordMergeEvent.CODE_CHANGED && this.enteredCode != null && this.enteredCode.length() == this.codeLength
                && this.enteredCode.equals(StringTrimmer.trimToNull((String) typed.payload))) {
            return;
        }
        super.onEvent(event);
    }

    @Override
    public void submitCode(String code) {
        TaggedDispatcher waiting = this.timerState;
        setTimer(new CodeCheckState(this));
        loading(true);
        LoginRequest request = new LoginRequest();
        request.identity = "phone" + this.phone;
        request.code = code;
        OrderScreen.send(this.session, request).o(
                answer -> {
                    loading(false);
                    signIn(((AuxiliaryResponse) answer).accessToken);
                },
                error -> {
                    this.logger.warn("Code not taken", (Throwable) error);
                    loading(false);
                    setTimer(waiting);
                    dispatch(VerificationCommand.SHOW_ERROR, OrderScreen.errorText(this, (Throwable) error));
                },
                () -> {
                    loading(false);
                    setTimer(waiting);
                });
    }

    /** Keeps the driver's access token and signs the session in with it. */
    public void signIn(Destination accessToken) {
        this.session.accessToken = accessToken;
        this.session.tokenStore.preferences.edit().putString(TokenStore.ACCESS_TOKEN_TAG, accessToken.value).apply();
        this.session.signIn();
    }

    /** Asks for a new code, unless one is asked for already; the timer starts again from the answer. */
    public void resend() {
        if (this.busy) {
            return;
        }
        LoginRequest request = new LoginRequest();
        request.identity = "phone" + this.phone;
        loading(true);
        OrderScreen.send(this.session, request).o(
                answer -> {
                    loading(false);
                    AuxiliaryResponse sent = (AuxiliaryResponse) answer;
                    VerificationResult result = new VerificationResult();
                    result.method = sent.method;
                    result.status = sent.status;
                    result.codeLength = sent.codeLength;
                    result.resendDeadline = sent.resendDeadline;
                    startTimer(result);
                },
                error -> {
                    loading(false);
                    dispatch(VerificationCommand.SHOW_ERROR, OrderScreen.errorText(this, (Throwable) error));
                },
                () -> loading(false));
    }

    /** The page loads (its input off) while a request waits; kept for a page made again. */
    private void loading(boolean on) {
        this.busy = on;
        setTimerActive(on);
    }
}
