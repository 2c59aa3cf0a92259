/*
 * Screen base for entering a verification code sent by phone or another contact channel. The
 * constructor derives channelType from the verification method, announces an already-sent code,
 * sets the code length on the view and starts a resend timer state chosen from the server
 * deadline. onEvent turns UI events into actions: closing, resend signals, pausing or resuming the
 * timer, opening the terms page and collecting typed code, which is cut to codeLength and passed
 * to submitCode once complete. setTimer stops the current timer state before starting the next,
 * and onDestroy stops the last.
 */
package app.chat;

import app.animation.ChallengeStateFactory;
import app.api.CodeSendStatus;
import app.api.LegalLinks;
import app.dispatch7.TaggedDispatcher;
import app.dispatch9.MultiTypeHandler;
import app.driver.flow.BaseController;
import app.event.PasswordMergeEvent;
import app.event.TermsEvent;
import app.label.Labeled;
import app.money.ServerClock;
import app.money.StringTrimmer;
import app.order3.EnumPairFactory;
import app.rx.SharedInstance;
import command.CodeAlreadySentNotice;
import command.CodeMessage;
import command.CodeState;
import command.VerificationCommand;
import app.bus.TypedEvent;
import events.UiEvent;
import app.di.AppComponent;
import integration.ServiceDispatcher;
import labels.TextLabel;
import model.ContactType;
import app.auth.VerificationMethod;
import animation.EnterAnimation;
import app.screen.PresenterScreen;
import app.routing.Router;
import subjects.EventSubject;
import events.StringProvider;
import verification.DeliveryInfo;
import app.verification.VerificationResult;

public abstract class VerificationCodeController extends PresenterScreen {

    public final DeliveryInfo deliveryInfo;

    public final String phoneNumber;

    public final ServerClock clock;

    /**
     * Emits a shared marker each time an event of ordinal 1 arrives.
     */
    public final EventSubject resendSignal = new EventSubject();

    public final MultiTypeHandler retryAction = new MultiTypeHandler(this, 12);

    public final StringProvider stringProvider;

    /**
     * Value from codeLengthFor, used in the already-sent notice and the code message.
     */
    public int channelType;

    /**
     * 0 until the verification data gives a length; onEvent cuts typed code to it and checks it
     * against it.
     */
    public int codeLength;

    public Router router;

    /** The terms page when the legal links give none. */
    public static final String TERMS_URL = "https://terms.example/terms-and-conditions";

    /**
     * Must be set before a terms event arrives; its links are read each time.
     */
    public ServiceDispatcher legalDocsProvider;

    /**
     * Must be assigned before getFlowController is called, which otherwise throws
     * NullPointerException.
     */
    public ChallengeStateFactory lifecycleHandle;

    /**
     * Latest code from an input event, or null; still null when the constructor sends its SET_CODE
     * commands.
     */
    public String enteredCode;

    /**
     * Used by applyDirection(true); null falls back to RIGHT_TO_LEFT.
     */
    public EnterAnimation preferredDirection;

    /**
     * Used by applyDirection(false); null until a close event sets LEFT_TO_RIGHT.
     */
    public EnterAnimation defaultDirection;

    /**
     * Current timer state; replaced through setTimer as soon as the constructor runs startTimer.
     */
    public TaggedDispatcher timerState = new TaggedDispatcher(this, 28);

    public VerificationCodeController(DeliveryInfo deliveryInfo, VerificationResult data, String phoneNumber, EnterAnimation direction, AppComponent component) {
        super(component);

        // Computed first because the already-sent notice below needs it.
        channelType = codeLengthFor(data);

        this.deliveryInfo = deliveryInfo;

        this.preferredDirection = direction;

        this.defaultDirection = null;

        this.phoneNumber = phoneNumber;

        clock = services.clock;

        stringProvider = services.strings();

        transitionFactory = new EnumPairFactory(24);

        if (data.status == CodeSendStatus.ALREADY_SENT) {
            CodeAlreadySentNotice alreadySent = new CodeAlreadySentNotice(deliveryInfo.channel, channelType, data.sendInfo);

            dispatch(VerificationCommand.NOTIFY_CODE_ALREADY_SENT, alreadySent);
        }

        int dataCodeLength = data.codeLength;

        VerificationCommand setCode = VerificationCommand.SET_CODE;

        // Example: data.codeLength 6 with codeLength still 0 sets codeLength to 6 and sends
        // SET_CODE with 6, and the unconditional dispatch below sends it again. A data length of 0
        // leaves codeLength at 0.
        if (dataCodeLength != 0 && codeLength != dataCodeLength) {
            codeLength = dataCodeLength;

            CodeState codeState = new CodeState(enteredCode, dataCodeLength);

            dispatch(setCode, codeState);
        }

        CodeState codeState = new CodeState(enteredCode, codeLength);

        dispatch(setCode, codeState);

        startTimer(data);
    }

    /**
     * Maps the method's ordinal to 1, 2, 3, 2, 1 for ordinals 0 to 4; a null method or a higher
     * ordinal throws IllegalArgumentException with the data appended.
     */
    public static int codeLengthFor(VerificationResult data) {
        VerificationMethod type = data.method;

        if (type != null) {
            switch (type.ordinal()) {
                case 0: {
                    return 1;
                }
                case 1: {
                    return 2;
                }
                case 2: {
                    return 3;
                }
                case 3: {
                    return 2;
                }
                case 4: {
                    return 1;
                }
            }
        }

        throw new IllegalArgumentException("This controller should be shown only when VerificationCodeData.deliveryChannelType is not null, but ".concat(String.valueOf(data)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops whichever timer state is current when the screen is destroyed.
        timerState.onStop();
    }

    @Override
    public final void onShown() {
        super.onShown();

        // The message is rebuilt each time the screen is shown.
        updateMessage();
    }

    /**
     * Picks the stored direction for the requested side, or the plain direction for that side when
     * none is stored, and keeps it in pendingAnimation.
     */
    public final void applyDirection(boolean rightToLeft) {
        EnterAnimation direction;

        if (rightToLeft) {
            direction = preferredDirection;

            if (direction != null) {
                pendingAnimation = direction;
            } else {
                pendingAnimation = EnterAnimation.RIGHT_TO_LEFT;
            }
        } else {
            direction = defaultDirection;

            if (direction != null) {
                pendingAnimation = direction;
            } else {
                pendingAnimation = EnterAnimation.LEFT_TO_RIGHT;
            }
        }
    }

    public final void setTimer(TaggedDispatcher timer) {
        // The old state is stopped before it is replaced, and the new one is started only after it
        // becomes current.
        timerState.onStop();

        timerState = timer;

        timer.onStart();
    }

    public final void setTimerActive(boolean active) {
        timerState.updateListening(active);
    }

    public final void updateMessage() {
        DeliveryInfo info = deliveryInfo;

        ContactType channel = info.channel;

        String address = info.address;

        CodeMessage message;

        // Phone addresses get a formatted label, falling back to a plain TextLabel of the address;
        // other channels send the raw address and -1 for the code length.
        if (channel == ContactType.PHONE) {
            Labeled label = services.phoneLabels().labelFor(address);

            message = new CodeMessage(channelType, codeLength, label == null ? new TextLabel(8, address, false) : label, null);
        } else {
            message = new CodeMessage(channelType, -1, null, address);
        }

        dispatch(VerificationCommand.SET_MESSAGE, message);
    }

    public final void startTimer(VerificationResult data) {
        // Example: a deadline of 10000 with now at 4000 leaves 6000 and gives a CountdownState;
        // with now at 12000 the remaining -2000 is clamped to 0 and ResendAvailableState is
        // chosen. A deadline of 0 or less always gets a CountdownState.
        long deadline = data.resendDeadline;

        long remaining = deadline - clock.now();

        TaggedDispatcher timer;

        // Only a deadline that has already passed starts in the expired state.
        if (deadline > 0L) {
            if (remaining <= 0L) {
                remaining = 0L;
            }

            if (remaining > 0L) {
                timer = new CountdownState(this, deadline);
            } else {
                timer = new ResendAvailableState(this);
            }
        } else {
            timer = new CountdownState(this, deadline);
        }

        setTimer(timer);
    }

    @Override
    public void onEvent(app.bus.Event event) {
        // The event must be a TermsEvent whose type is a PasswordMergeEvent; ordinals 0 to 5 are
        // handled and others are ignored.
        TypedEvent termsEvent = (TermsEvent) event;

        int ordinal = ((PasswordMergeEvent) termsEvent.type).ordinal();

        // Ordinal 0 closes, 1 signals a resend, 2 and 4 pause the timer, 3 opens the terms page
        // and 5 takes typed code.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        LegalLinks docs = legalDocsProvider.getLegalLinks();

                        // A blank terms link falls back to TERMS_URL.
                        String s = StringTrimmer.isNotBlank(docs.termsUrl) ? docs.termsUrl : TERMS_URL;

                        dispatch(VerificationCommand.SHOW_WEB_PAGE, s);

                        return;
                    }

                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            return;
                        }

                        // Typing resumes the timer before the code is looked at.
                        timerState.onResume();

                        String s = StringTrimmer.trimToNull((String) termsEvent.payload);

                        // Keeps only the last codeLength characters and submits once the code is complete.
                        if (s != null) {
                            // Example: codeLength 4 and input "123456" keep "3456", send SET_CODE,
                            // store it and submit it; input "12" is stored but not submitted.
                            int length = s.length();

                            int limit = codeLength;

                            if (length > limit) {
                                s = s.substring(length - limit);

                                length = s.length();

                                CodeState codeState = new CodeState(s, codeLength);

                                dispatch(VerificationCommand.SET_CODE, codeState);
                            }

                            enteredCode = s;

                            if (length == codeLength) {
                                // The timer is marked listening before the code is submitted.
                                setTimerActive(true);

                                submitCode(s);
                            }
                        } else {
                            enteredCode = null;
                        }

                        return;
                    }
                }

                timerState.onPause();

                return;
            }

            resendSignal.onNext(SharedInstance.INSTANCE);

            return;
        }

        TaggedDispatcher current = timerState;

        current.getClass();

        // Closing is skipped while the timer is in the code check state.
        if (!(current instanceof CodeCheckState)) {
            // Setting defaultDirection first makes applyDirection(false) choose LEFT_TO_RIGHT for
            // the close.
            defaultDirection = EnterAnimation.LEFT_TO_RIGHT;

            applyDirection(false);

            close();
        }
    }

    @Override
    public final BaseController getFlowController() {
        ChallengeStateFactory controller = lifecycleHandle;

        // Attaches this screen to the handle on every call before returning it.
        controller.attach(this);

        return controller;
    }

    /**
     * Called from onEvent with a code exactly codeLength characters long.
     */
    public abstract void submitCode(String code);
}
