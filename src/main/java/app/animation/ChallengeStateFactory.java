package app.animation;

import app.bus.Event;
import app.bus.TypedEvent;
import app.chat.VerificationCodeController;
import app.consumers.SwitchBiFunction;
import app.driver.flow.BaseController;
import app.event.PasswordMergeEvent;
import app.holder.MultiHolder;
import app.session2.RideStateHolder;

import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.driver.DriverApp;

import command.CodeMessage;
import command.CodeState;
import command.VerificationCommand;

import express.libya.driver.R;

import m60.m;

import ui.AttachHost;
import ui.Presenter;
import ui.SimpleScreen;
import ui.TextField2;

/**
 * The controller of the verification code page (IdentityCodeActivity), the flow controller of the
 * code screens (VerificationCodeController.getFlowController). Its binder binds the page's code
 * field, its try-again button and its terms link: the code typed goes up as CODE_CHANGED, the
 * try-again click as the request for a new code and the link's as SHOW_TERMS (TermsEvent,
 * SwitchBiFunction 25). The screen's VerificationCommands come down to the page.
 */
public final class ChallengeStateFactory extends BaseController {

    /** The views of the page. */
    public static final class CodePage extends Presenter {
        public TextField2 codeField;
        public SimpleScreen tryAgainButton;
        public SimpleScreen termsButton;

        public CodePage(AttachHost controller) {
            super(controller);
        }
    }

    /** The screen attached last, null before the first attach. */
    public VerificationCodeController screen;

    public ChallengeStateFactory(RideStateHolder session, m60.s_2 scheduler) {
        super(session, scheduler);
    }

    @Override
    public Presenter createPresenter() {
        CodePage page = new CodePage(this);
        page.codeField = new TextField2(page, activity -> ((IdentityCodeActivity) activity).codeInput.getValue());
        page.tryAgainButton = new SimpleScreen(page, activity -> ((IdentityCodeActivity) activity).tryAgainButton);
        page.termsButton = new SimpleScreen(page, activity -> ((IdentityCodeActivity) activity).findViewById(R.id.sms_code_terms_and_conditions));
        return page;
    }

    @Override
    public m createStateStream() {
        CodePage page = (CodePage) this.presenter;
        MultiHolder holder = new MultiHolder(this, new SwitchBiFunction(25));
        holder.subscribeToStream(page.codeField.textChanges, PasswordMergeEvent.CODE_CHANGED);
        // Ordinal 1: the screen asks for a new code.
        holder.subscribeOnScheduler(page.tryAgainButton, PasswordMergeEvent.CALL_WARNING_ACCEPTED);
        holder.subscribeOnScheduler(page.termsButton, PasswordMergeEvent.SHOW_TERMS);
        return holder.asFlowable();
    }

    /** Attaches screen: the page's events go to it. */
    public void attach(VerificationCodeController screen) {
        this.screen = screen;
    }

    @Override
    public void handleAction(Event action) {
        TypedEvent command = (TypedEvent) action;
        Object bound = this.presenter.view;
        if (!(bound instanceof IdentityCodeActivity)) {
            return;
        }
        IdentityCodeActivity page = (IdentityCodeActivity) bound;
        Object value = command.payload;
        switch ((VerificationCommand) command.type) {
            case SET_CODE: {
                CodeState code = (CodeState) value;
                page.setCode(code.code, code.length);
                return;
            }
            case SET_MESSAGE: {
                CodeMessage message = (CodeMessage) value;
                page.setCodeType(false);
                page.setMessage(page.getString(R.string.SmsCode_Message,
                        message.phoneLabel != null ? message.phoneLabel.getLabel() : message.address));
                return;
            }
            case START_COUNTDOWN: {
                long left = Math.max(0L, (Long) value - screen.clock.now());
                page.setTimeLine(left > 0L, left, left, null);
                return;
            }
            case SHOW_RESEND:
                page.setTryAgainVisible((Boolean) value);
                page.setNoSmsButton(!(Boolean) value, page.getString(R.string.SmsCode_Button_NoSms));
                return;
            case SET_LOADING:
                page.setLoading((Boolean) value);
                return;
            case SHOW_ERROR:
                page.showError((String) value);
                return;
            case SHOW_WEB_PAGE:
                // The terms open in the web browser page (ComponentFactory 15).
                DriverApp.from(page).getPageLauncher().openWebPage(screen, value);
                return;
            default:
                this.logger.info("Code page: " + command.type + " " + value);
        }
    }
}
