/*
 * Drives the SMS code step of a login by phone. onPhoneEntered joins the target's value with the
 * trimmed input and hands the result to requestCode. requestCode skips a repeat of the same number
 * while pendingRequest is non-null and c() is false. Otherwise it hands the earlier request and
 * any session check to i0_2.b, signs out, clears the session and stores a new LoginRequest.
 * Results reach resultListener, and errors reach MultiTypeHandler 10. onDestroy hands
 * pendingRequest to i0_2.b.
 */
package app.chat;

import app.adapters.ClientAdapter;
import app.api.LoginError;
import app.api.LoginRequest;
import app.callbacks.SessionCallback;
import app.client.MessageClient;
import app.di.MessageRouter;
import app.dispatch9.MultiTypeHandler;
import app.failures.ErrorSupplier;
import app.listeners.ResultListener;
import app.login.LoginProcessor;
import app.login.SessionStep;
import app.mappers.ResultMapper;
import app.money.StringTrimmer;
import app.session3.AuthSessionManager;
import app.verification.VerificationResult;
import app.verification.VerificationTarget;
import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2;
import factories.AppComponent;
import integration.ServiceDispatcher;

import java.util.Objects;

public final class SmsCodeOnLoginController extends VerificationCodeController {
    public String lastPhone;
    public x60.d_2 pendingRequest;
    public LoginError verificationStep;
    /**
     * Built once with kind 21 and reused as the success consumer by every requestCode call.
     */
    public final ResultListener resultListener = new ResultListener(this, 21);

    public SmsCodeOnLoginController(app.di.AppComponent context, VerificationResult verificationStep, VerificationTarget step) {
        // The flow name "signup" and the null argument are the same for every instance.
        super(step, verificationStep, "signup", null, context);
    }

    @Override
    public final void inject() {
        // Takes the router, the legal docs provider and the lifecycle handle from the app
        // component; those fields are unset until this has run.
        AppComponent component = host.application.component;
        this.router = component.appModule.router();
        MessageRouter messageRouter = (MessageRouter) component.appModule.messageRouterProvider.get();
        MessageClient client = new MessageClient(messageRouter);
        ClientAdapter adapter = new ClientAdapter(client, 8);
        this.legalDocsProvider = new ServiceDispatcher(adapter, 17);
        this.lifecycleHandle = component.createEditor();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        i0_2.b(pendingRequest);
    }

    @Override
    public final void onPhoneEntered(final String phone) {
        String string = phone.trim();
        // Only the entered part is trimmed before it is joined after the target's value.
        String phone1 = StringTrimmer.concat(verificationTarget.value, string);
        requestCode(phone1);
    }

    @Override
    public final String getName() {
        return "SmsCodeOnLoginController";
    }

    public final void requestCode(final String normalizePhoneNumber) {
        r60.c_2 completeAction = r60.f_2.c;
        // The same number with a non-null pendingRequest whose c() is false returns early, so
        // entering the number again does not restart the request.
        if (Objects.equals(lastPhone, normalizePhoneNumber) && pendingRequest != null && !pendingRequest.c()) {
            return;
        }
        i0_2.b(pendingRequest);
        lastPhone = normalizePhoneNumber;
        LoginProcessor loginProcessor = processor;
        // Without a processor nothing is sent: a warning is logged, and pendingRequest keeps its
        // earlier value even though lastPhone has already changed.
        if (loginProcessor == null) {
            logger.warn("processor is null");
            return;
        }

        AuthSessionManager session = loginProcessor.session;
        i0_2.b(session.pendingCheck);

        // The old session is signed out and cleared before the new request is stored on it, so the
        // new identity is not combined with earlier session state.
        session.signOut();
        session.clearSession();

        // The identity is "phone" joined with the number.
        String identity = StringTrimmer.concat("phone", normalizePhoneNumber);
        LoginRequest step = new LoginRequest();
        step.identity = identity;
        session.secondaryRequest = step;
        m60.h_2 result;
        // When there is neither an existing session nor the ability to start one, the result comes
        // from ErrorSupplier 2, so the error handler reports it.
        if (!session.hasSession && !session.canStart()) {
            result = app.payment3.q_2.d(new x60.f_2(new ErrorSupplier(2), 2));
        } else {
            m60.h_2 task;
            // An existing session resumes with the new request; otherwise a fresh m70.f_2 is
            // created and stored on the session as codeSubject.
            if (session.hasSession) {
                task = session.resume(step);
            } else {
                m70.f_2 codeSubject = new m70.f_2();
                task = codeSubject;
                session.codeSubject = codeSubject;
            }
            m60.m codes = app.payment3.q_2.d(new x60.k_2(task, new SessionStep(session, 9), 2)).t().u();
            m60.h_2 firstCode = app.payment3.q_2.d(new z60.t0_2(codes, 1));
            m60.h_2 checked = app.payment3.q_2.d(new x60.k_2(firstCode, new SessionStep(session, 10), 2));

            // The session check gets its own subscription, kept in session.pendingCheck, which the
            // next requestCode hands to i0_2.b before it is replaced.
            session.pendingCheck = (x60.d_2) app.payment3.q_2.d(new x60.o_2(checked, new ResultMapper(10), 1))
                    .e(new SessionCallback(session, 5))
                    .o(new SessionCallback(session, 6), r60.f_2.f, completeAction);

            result = app.payment3.q_2.d(new x60.p_2(firstCode, new ResultMapper(11), 1));
        }

        // Both branches end here, so pendingRequest holds the subscription of the latest call that
        // got past the processor check.
        pendingRequest = (x60.d_2) result
                .o(resultListener, new MultiTypeHandler(this, 10), completeAction);
    }
}
