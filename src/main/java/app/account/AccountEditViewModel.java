/*
 * Drives an account-edit form: it loads an existing account into the name, surname, email and
 * phone fields, checks each field as the user edits it, and submits an update through a chain of
 * asynchronous steps. injectDependencies has to run before onBind, because onBind dereferences the
 * presenter and use cases assigned there. Form state lives in the public fields, which
 * AccountLoadConsumer and AccountResetRunnable also write when data arrives or is reset, and
 * handleAction reads them on submit. Subscriptions are added to the inherited disposables bag.
 */
package app.account;

import actions.Action;
import actions.Pair;

import app.sdk.core.DelegatingAdapter;

import app.driver.flow.BaseController;

import app.di.AppComponent;

import base.BaseViewModel;

import operators.ServiceClient;
import operators.SingleOperator;

import sdk.SdkComponent;
import app.dispatch2.WrapperBase;

import sources.ChallengeProgressFactory;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import country.PhoneCode;

import disposables.DisposableBag;

import entries.PhoneEntry;

import payments.PaymentNavigator;

import di.SessionComponent;

import inputs.PhoneInput;

import layouts.LayoutFactory;

import app.format.CardFormatter;

import app.payment5.PaymentMethodMaps;

import usecases.AccountStep;
import usecases.AccountUpdateStep;
import usecases.ChallengeStateFactory;

import model.AccountType;
import model.PaymentMethod;

import java.util.Collections;

import app.dto.ResultInfo;

import phones.LabelRepository;
import app.label.Labeled;

import app.payment3.Rx;

import base.ScreenContext;

import streams.Deferred;
import streams.Promise;

import support.Functions;

import app.money.StringTrimmer;

import texts.TextSource;

import us.AccountEditView;

import validation.EmailValidator;

import widgets.ToolbarView;

import wrappers.RouteHolder;

import app.model.Destination;

import events.ScreenEvent;
import events.ValidationError;

import signals.FormSignal;
import app.event.SignUpEvent;

public final class AccountEditViewModel extends BaseViewModel {
    /**
     * Receives the load failure that AccountLoadConsumer kind 1 wraps and reports.
     */
    public final CardFormatter logger = CardFormatter.forClass(AccountEditViewModel.class);
    public String email;
    public LabelRepository phoneNumberRepository;
    public DelegatingAdapter phoneNumberPresenter;
    public PhoneInput phoneNumberInput;
    public final Destination navigator;
    public final AccountType accountType;
    public ChallengeStateFactory accountUseCase;
    public PaymentNavigator paymentUseCase;
    /**
     * Last account emitted to the observer set up in onBind; stays null until one arrives, and
     * submit then seeds the update chain with a null route.
     */
    public ResultInfo accountData;
    public String name;
    /**
     * Written only by the load and reset paths, from the parsed stored number or the repository
     * default, and compared there by identity; choosing a new code reads its code field, so it
     * must be set before that action.
     */
    public PhoneCode phoneCode;
    /**
     * Becomes true only when the update chain succeeds, just before the screen finishes.
     */
    public boolean saveRequested;
    public String nationalNumber;
    public String surname;

    public AccountEditViewModel(AppComponent component, Destination navigator, AccountType accountType) {
        super(component);
        this.navigator = navigator;
        this.accountType = accountType;
        this.factory= new LayoutFactory( 6);
    }

    @Override // base.BaseViewModel
    public final void onBind() {
        super.onBind();
        AccountType accountType = this.accountType;
        // The title event carries the payment method mapped to this account type, not a text.
        PaymentMethod method = (PaymentMethod) PaymentMethodMaps.byAccountType.get(accountType);
        sendEvent(ScreenEvent.SET_TITLE, method);
        // The presenter built in injectDependencies wraps the session's challenge provider; its
        // delegate is cast back and observed for this destination.
        ChallengeProgressFactory challengeFlowTracker = (ChallengeProgressFactory) this.phoneNumberPresenter.delegate;
        Destination destination = this.navigator;
        // AccountLoadConsumer kind 0 copies each emitted account into the form, kind 1 logs a
        // failure, and the third argument, AccountResetRunnable kind 0, refills the phone from the
        // SDK phone input and clears the other fields.
        this.disposables.addAll(challengeFlowTracker.observe(destination).subscribe(new AccountLoadConsumer(this, 0), new AccountLoadConsumer(this, 1), new AccountResetRunnable(this, 0)));
        DisposableBag subscription2=this.disposables;
        // The refresh is subscribed with no callbacks, so its outcome is not handled here; the
        // form fills only through the observation above.
        subscription2.addAll(this.accountUseCase.refresh(Collections.singletonList(destination)).subscribe());
    }

    @Override // base.BaseViewModel
    public final void injectDependencies() {
        SessionComponent supervisor = this.host.component.session;
        ChallengeStateFactory challengeStateFactoryTransaction = supervisor.accountService();
        this.accountUseCase =  challengeStateFactoryTransaction;
        supervisor.prepare();
        PaymentNavigator summarizeAll = supervisor.paymentComponent.paymentNavigator();
        this.paymentUseCase =  summarizeAll;
        SdkComponent mfsSdk = supervisor.sdk;
        LabelRepository labelRepository = mfsSdk.phoneNumbers();
        ld_2.a(labelRepository);
        this.phoneNumberRepository =  labelRepository;
        // onBind relies on this wrapper's delegate being the provider's challenge tracker, so the
        // cast there must match what is stored here.
        this.phoneNumberPresenter = new DelegatingAdapter((ChallengeProgressFactory) supervisor.challengeProvider.get());
        this.phoneNumberInput = mfsSdk.phoneInput();
    }

    @Override // base.BaseViewModel
    public final BaseController createState() {
        // The view is cast to AccountEditView, so this view model works only with that layout;
        // most labels come from texts.strings(), while name and surname labels come from labels().
        ScreenContext viewState = new ScreenContext(createViewState(), 16);
        AccountEditView view = (AccountEditView) viewState.view;
        view.toolbar.bind(viewState.icons.get("CROSS"));
        ToolbarView isToolVisible = view.toolbar;
        TextSource env = viewState.texts;
        isToolVisible.setTitle(env.strings().screenTitle());
        view.phoneField.setLabel(env.strings().phoneLabel());
        view.phoneField.setInputType(4);
        view.phoneCodeField.bind(env.strings().phoneCodeLabel());
        view.nameField.setLabel(viewState.labels().nameLabel());
        view.surnameField.setLabel(viewState.labels().surnameLabel());
        view.emailField.setLabel(env.strings().emailLabel());
        view.emailField.setInputType(16);
        return viewState;
    }

    @Override // base.BaseViewModel
    public final void handleAction(Action sig) {
        // The action must be a FormSignal whose kind is a SignUpEvent; any other type fails the
        // casts with ClassCastException.
        Pair pair = (FormSignal) sig;
        Object data = pair.kind;
        Object value = pair.value;
        // Dispatch is by SignUpEvent ordinal, so reordering that enum changes behaviour: 0 closes,
        // 1 picks a phone code, 2, 4, 6 and 8 store a field's text, 3, 5, 7 and 9 validate that
        // field, and 10 submits.
        switch (((SignUpEvent) data).ordinal()) {
            case 0:
                finish();
                return;
            case 1:
                DisposableBag subscription = this.disposables;
                // The chosen code comes back as an Optional to AccountLoadConsumer kind 4, which
                // lands in its default branch; errors go to the shared error consumer.
                subscription.addAll(this.paymentUseCase.choosePhoneCode(this, this.phoneCode.code, screenTag()).subscribe(new AccountLoadConsumer(this, 4), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION));
                return;
            case 2:
                this.nationalNumber = (String) value;
                return;
            case 3:
                // The event's Boolean is the first flag: true suppresses any report, false reports
                // a blank number. Validity is passed as true, so only the required error can
                // appear here, not the invalid one.
                reportFieldError((Boolean) value, StringTrimmer.isBlank(this.nationalNumber), true, ValidationError.REQUIRED_PHONE_NUMBER, null);
                return;
            case 4:
                this.name = (String) value;
                return;
            case 5:
                reportFieldError((Boolean) value, StringTrimmer.isBlank(this.name), true, ValidationError.REQUIRED_NAME, null);
                return;
            case 6:
                this.surname = (String) value;
                return;
            case 7:
                reportFieldError((Boolean) value, StringTrimmer.isBlank(this.surname), true, ValidationError.REQUIRED_SURNAME, null);
                return;
            case 8:
                this.email = (String) value;
                return;
            case 9:
                // Email is the only per-field check that also tests format: blank gives
                // REQUIRED_EMAIL, and a non-blank address that EmailValidator rejects gives
                // INVALID_EMAIL.
                reportFieldError((Boolean) value, StringTrimmer.isBlank(this.email), EmailValidator.isValid(this.email), ValidationError.REQUIRED_EMAIL, ValidationError.INVALID_EMAIL);
                return;
            case 10:
                // Only the email is trimmed, before it is validated, and the trimmed value is what
                // gets submitted.
                this.email = StringTrimmer.trim(this.email);
                // A null parse result counts as an invalid phone number in the check below.
                Labeled phoneInfo = this.phoneNumberRepository.parse(this.phoneCode, this.nationalNumber);
                // Checks run phone, name, surname, email with a false first flag so failures are
                // reported; the && chain stops at the first failure, so one submit sends at most
                // one error. Entering the body means phoneInfo is non-null, since a null parse of
                // a non-blank number fails the phone check with INVALID_PHONE_NUMBER.
                if (!reportFieldError(false, StringTrimmer.isBlank(this.nationalNumber), phoneInfo != null && StringTrimmer.isNotBlank(((PhoneEntry) phoneInfo).normalizePhoneNumber()), ValidationError.REQUIRED_PHONE_NUMBER, ValidationError.INVALID_PHONE_NUMBER) && !reportFieldError(false, StringTrimmer.isBlank(this.name), true, ValidationError.REQUIRED_NAME, null) && !reportFieldError(false, StringTrimmer.isBlank(this.surname), true, ValidationError.REQUIRED_SURNAME, null) && !reportFieldError(false, StringTrimmer.isBlank(this.email), EmailValidator.isValid(this.email), ValidationError.REQUIRED_EMAIL, ValidationError.INVALID_EMAIL)) {
                    // Shown here and hidden by the kind-1 AccountResetRunnable attached at the end
                    // of the chain.
                    sendEvent(ScreenEvent.SHOW_PROGRESS, Boolean.TRUE);
                    ChallengeStateFactory accountUseCase = this.accountUseCase;
                    String asE164Format = ((PhoneEntry) phoneInfo).normalizePhoneNumber();
                    String name2 = this.name;
                    String surname = this.surname;
                    String email2 = this.email;
                    WrapperBase accountData = this.accountData;
                    // Route of the loaded account, or null if nothing has loaded yet; it seeds the
                    // chain.
                    Destination accountRoute = accountData != null ? (Destination) ((RouteHolder) accountData.target).route : null;
                    Promise fnSingle = Deferred.of(accountRoute).toPromise();
                    // The route feeds AccountStep, whose result feeds AccountUpdateStep carrying
                    // the form values and the normalized number, and SingleOperator attaches the
                    // kind-1 reset runnable that hides the progress.
                    AccountStep accountUseCase2 = new AccountStep(accountUseCase, 0);
                    Promise accountTransaction =  Rx.wrapSingle(new ServiceClient(fnSingle, accountUseCase2, 0));
                    AccountUpdateStep accountUseCase3 = new AccountUpdateStep(accountUseCase, navigator, accountType, name2, surname, email2, asE164Format, 0);
                    Promise updateOperation =  Rx.wrapSingle(new ServiceClient(accountTransaction, accountUseCase3, 0));
                    AccountResetRunnable accountUseCase4 = new AccountResetRunnable(this, 1);
                    Promise accountOperation =  Rx.wrapSingle(new SingleOperator(updateOperation, accountUseCase4, 2));
                    // Success (AccountLoadConsumer kind 2) sets saveRequested and finishes;
                    // failure (kind 3) shows the account edit error.
                    this.disposables.addAll(accountOperation.subscribe(new AccountLoadConsumer(this, 2), new AccountLoadConsumer(this, 3)));
                    return;
                }
                // A failed check returns without submitting; its error event was already sent.
                return;
            default:
                return;
        }
    }

    /**
     * Returns true only when an error event was sent. A true first flag returns false with no
     * event; otherwise a true second flag sends the first error, and a false third flag with a
     * non-null second error sends that one. Example: false, false, false, REQUIRED_EMAIL,
     * INVALID_EMAIL sends INVALID_EMAIL and returns true; the same with a null last error returns
     * false.
     */
    public final boolean reportFieldError(boolean field, boolean showFieldError, boolean emptyError, ValidationError numError, ValidationError strError) {
        if (field) {
            return false;
        }
        ScreenEvent screenEvent = ScreenEvent.SHOW_ACCOUNT_INFO_ERROR;
        if (showFieldError) {
            sendEvent(screenEvent, numError);
            return true;
        } else if (strError == null || emptyError) {
            return false;
        } else {
            sendEvent(screenEvent, strError);
            return true;
        }
    }
}
