/*
 * Acts as a multi-purpose callback for the phone login screen, with kind choosing what each
 * interface method does. The a method requests phone-state permission for kind 6 and call-log
 * permission otherwise. accept handles request errors, login errors, verification results, country
 * choice, phone code updates and the start of progress. apply_2 ignores kind: it logs analytics
 * and, for a flash call, builds its result on the screen's call events. Case 3 of accept links
 * these together: it runs the verification flow, subscribes a new kind-2 handler to its outcome
 * and adds that subscription to the screen's disposables.
 */
package app.chat;

import app.analytics.Analytics;
import app.analytics.EventParams;
import app.api.LoginError;
import app.auth.IdentityType;
import app.auth.VerificationMethod;
import app.commands.LoginCommand;
import app.diagnostics.Logger;
import app.driver.flow.ErrorLogAction;
import app.factory.ScreenContext;
import app.factory.MultiSupplier;
import app.input.PhoneInput;
import app.logging.PermissionManager;
import app.logging.PermissionType;
import app.mappers.ResultMapper;
import app.misc.PhoneCountry;
import app.network.ApiException;
import app.phone.PhoneFormatter;
import app.runner.FlowRunner;
import app.steps.FallbackAction;
import screens.OptionalFieldExtractor;
import app.verification.VerificationResult;
import app.verification.VerificationTarget;
import com.google.android.gms.internal.mlkit_vision_face_bundled.cd_2;
import driver.bubble.OfferPostAction;
import holder.IntHolder;

import java.util.Optional;

public final class PhoneLoginHandler implements p60.h_2, p60.f_2, m60.d_2 {
    public final int kind;
    public final OrderScreen presenter;

    public PhoneLoginHandler(OrderScreen presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void a(v60.e_2 requestPermissions) {
        // Kind 6 asks for PHONE_STATE; every other kind, including those that accept uses, asks
        // for CALL_LOG.
        switch (kind) {
            case 6: {
                PermissionManager phonePermissionProvider = this.presenter.host.getPermissionManager();
                PermissionType phoneState = PermissionType.PHONE_STATE;
                // Granted, denied and rationale each get their own OfferPostAction, built from the
                // same callback and the same 12, so all three outcomes are wired alike.
                OfferPostAction onGranted = new OfferPostAction(requestPermissions, 12);
                OfferPostAction onDenied = new OfferPostAction(requestPermissions, 12);
                OfferPostAction onRationale = new OfferPostAction(requestPermissions, 12);
                phonePermissionProvider.request(phoneState, onGranted, onDenied, onRationale);
                return;
            }
            default: {
                PermissionManager phonePermissionProvider = this.presenter.host.getPermissionManager();
                PermissionType callLog = PermissionType.CALL_LOG;
                OfferPostAction onGranted = new OfferPostAction(requestPermissions, 12);
                OfferPostAction onDenied = new OfferPostAction(requestPermissions, 12);
                OfferPostAction onRationale = new OfferPostAction(requestPermissions, 12);
                phonePermissionProvider.request(callLog, onGranted, onDenied, onRationale);
                return;
            }
        }
    }

    @Override
    public void accept(Object value) {
        // errorCommand is shared by cases 1 to 3, which all emit it with an IntHolder code.
        int currentKind = kind;
        LoginCommand errorCommand = LoginCommand.SHOW_VERIFICATION_ERROR;
        OrderScreen screen = this.presenter;
        switch (currentKind) {
            case 1: {
                // The error is logged first; an ApiException then maps to code 11 and any other
                // throwable to code 10.
                Throwable error = (Throwable) value;
                screen.logger.error("Error on requestVerificationCode", error);
                if (error instanceof ApiException) {
                    screen.emit(errorCommand, new IntHolder(11));
                    return;
                } else {
                    screen.emit(errorCommand, new IntHolder(10));
                    return;
                }
            }
            case 2: {
                Optional errorReason = (Optional) value;
                // An empty Optional means there is no error to show, so nothing is emitted.
                if (!errorReason.isPresent()) {
                    return;
                }
                LoginError reason = (LoginError) errorReason.get();
                // The mapping goes by ordinal, so reordering the LoginError constants changes it:
                // ordinal 5 or 7 emits 13, 9 emits 9, 2 or 8 emits 15, and any other ordinal emits
                // nothing.
                switch (reason.ordinal()) {
                    case 5:
                    case 7: {
                        screen.emit(errorCommand, new IntHolder(13));
                        return;
                    }
                    case 9: {
                        screen.emit(errorCommand, new IntHolder(9));
                        return;
                    }
                    case 2:
                    case 8: {
                        screen.emit(errorCommand, new IntHolder(15));
                        return;
                    }
                }
                return;
            }
            case 3: {
                VerificationResult data = (VerificationResult) value;
                // Once the screen is finished, a late result is ignored completely.
                if (screen.isFinished) {
                    return;
                }
                // The holder is emitted before the ordinal checks, so an error can be shown and a
                // code still requested for the same result.
                var holder = cd_2.d(data.status);
                if (holder != null)
                    screen.emit(errorCommand, holder);
                int ordinal = data.status.ordinal();
                // Ordinal 2 is rejected with an exception, after any holder above has already been
                // emitted.
                if (ordinal == 2) {
                    throw new RuntimeException("NotRequired verification code on login by phone");
                }
                // only statuses 1 and 4 go on to request a code
                if (ordinal != 1 && ordinal != 4) {
                    return;
                }

                ScreenContext context = screen.screenContext;
                PhoneInput input = screen.phoneInput;
                // The target is the number formatted from the screen's stored country and number,
                // then normalized and tagged as a PHONE identity.
                VerificationTarget target = new VerificationTarget(
                        ((ScreenContext) ((PhoneFormatter) input.formatter).format((PhoneCountry) input.country, (String) input.number)).normalized(),
                        IdentityType.PHONE);

                MultiSupplier supplier = new MultiSupplier(context, data, target, 7);
                FallbackAction fallback = new FallbackAction(context, 20);
                // The flow runs with this screen as owner; its output goes through
                // OptionalFieldExtractor 1 before it is subscribed.
                m60.h_2 flow = ((FlowRunner) context.flowRunner).run(screen, supplier, fallback);
                OptionalFieldExtractor optionalFieldExtractor = new OptionalFieldExtractor(1);
                x60.p_2 extracted = new x60.p_2(flow, optionalFieldExtractor, 1);
                m60.h_2 result = app.payment3.q_2.d(extracted);

                Logger logger = screen.logger;
                // The result goes to a new kind-2 handler, so the value this subscription delivers
                // must be an Optional for case 2's cast; errors are only logged.
                n60.c_2 handler = result.o(new PhoneLoginHandler(screen, 2), new ErrorLogAction(logger, 20),
                        r60.f_2.c);
                n60.c_2[] subscriptions = {handler};
                // The subscription is held in the screen's disposables, not by this handler.
                screen.disposables.d(subscriptions);
                return;
            }
            case 4: {
                // The chosen country is stored before SET_PHONE_CODE is emitted, so later
                // formatting in case 3 and the analytics in apply_2 see it.
                PhoneCountry data = (PhoneCountry) value;
                screen.phoneInput.country = data;
                screen.emit(LoginCommand.SET_PHONE_CODE, data);
                return;
            }
            case 5: {
                // A present value goes to phoneCodeUpdates through an ObserverConsumer of kind 0,
                // which casts it to PhoneCode; an empty one does nothing.
                Optional uiLanguage = (Optional) value;
                m70.h_2 subject = screen.phoneCodeUpdates;
                uiLanguage.ifPresent(new ObserverConsumer(subject, 0));
                return;
            }
            default: {
                // The value is only cast. The inProgress flag makes progress show once, and
                // repeated starts emit nothing until VerificationRunnable's default case clears
                // the flag.
                n60.c_2 it = (n60.c_2) value;
                if (!screen.inProgress) {
                    screen.inProgress = true;
                    screen.emit(LoginCommand.SHOW_PROGRESS, Boolean.TRUE);
                    screen.refresh();
                }
                return;
            }
        }
    }

    @Override
    public Object apply_2(Object t) {
        // The country code is null when no country has been chosen, and the event is sent with it
        // anyway.
        VerificationResult verificationResult = (VerificationResult) t;
        var method = verificationResult.method;

        PhoneCountry country = ((PhoneCountry) this.presenter.phoneInput.country);

        String countryCode;
        if (country != null)
            countryCode = country.code;
        else
            countryCode = null;
        // SMS and FLASH_CALL are tracked under different event names, with EventParams built using
        // 2 and 3 respectively; any other method sends no event.
        if (method == VerificationMethod.SMS) {
            Analytics.track("Phone_SMSCodeRequest", new EventParams(countryCode, 2));
        } else if (method == VerificationMethod.FLASH_CALL) {
            Analytics.track("MissedCall_Requested", new EventParams(countryCode, 3));
        }
        m60.a_2 completable;
        // For a flash call the warning is emitted first and the completable is built from
        // callEvents, which VerificationRunnable kind 0 feeds; other methods build it from
        // v60.h_2.a.
        if (method == VerificationMethod.FLASH_CALL) {
            this.presenter.emitSignal(LoginCommand.SHOW_CALL_WARNING);
            m60.t_2 observable = this.presenter.callEvents.k();
            var callFinished = app.payment3.q_2.b(new a70.o_2(0, observable, new ResultMapper(12)));
            completable = callFinished;
        } else {
            completable = app.payment3.q_2.b(v60.h_2.a);
        }
        // Whichever branch was taken, the returned value wraps the same verificationResult that
        // came in.
        return completable.d(m60.h_2.j(verificationResult));
    }
}
