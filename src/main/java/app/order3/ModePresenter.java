/*
 * One presenter class serves three screens, chosen by the mode int: mode 0 opens a further screen
 * and observes shared state, mode 1 requests contacts, and any other mode is an info screen that
 * closes on EXIT. primary and secondary hold different types in each mode, so every cast of them
 * must match what initState stored for that mode. The constructor puts the mode in a ThreadLocal
 * before the superclass constructor runs and clears it right after. Every other method switches on
 * the final mode field.
 */
package app.order3;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.api.ContactsRequest;
import app.callbacks.ModeCallback;
import app.contacts.ContactsInteractor;
import app.converters.ResponseConverter;
import app.di.ApiHolder;
import app.di.AppComponent;
import app.dispatch.DispatchRunnable;
import app.driver.flow.BaseController;
import app.errors.ErrorConsumer;
import app.factory.ScreenAction;
import app.factory.ScreenCallback;
import app.factory.ScreenContext;
import app.formatters.TextFormatter;
import app.icons.IconSet;
import app.responses.ResponseMapper;
import app.payment4.ContactsRepository;
import app.rx.CompletableTask;
import app.rx.MaybeTask;
import app.rx.SingleTask;
import app.rx.Stream;
import disposables.DisposableBag;
import app.rx.functions.Callbacks;
import reactive.PeekDeferred;
import observers.CallbackObserver;
import observers.LambdaObserver;
import app.payment3.Rx;
import operators.CompletableOperator;
import operators.SingleActionHook;
import operators.SingleMap;
import app.rx.single.SingleToMaybe;
import app.consumers.ScreenController;
import app.state3.SharedState;
import app.text.TextResources;
import app.ui.actions.AboutAction;
import app.ui.actions.StripeOnboardingAction;
import app.ui.actions.ContactsEvent;
import app.ui.actions.ExitPromptAction;
import app.ui.actions.ExitPromptEvent;
import app.ui.actions.TripEvent;
import app.bus.Event;
import app.util.IndexedFunction;
import sz.StripeModel;
import tz.SubscriptionModel;
import bz.LevelsModel;
import app.viewstate.ContactsCommand;
import app.widgets.ViewProperty;

public final class ModePresenter extends AbstractOrderScreen {
    public Object primary;
    public Object secondary;
    public final int mode;

    public ModePresenter(AppComponent screenScope, int mode) {
        // enterMode is evaluated as the argument to super, which is the only way to run code
        // before the superclass constructor starts.
        super(enterMode(screenScope, mode));
        // Clearing the value means later currentMode calls read the field, and a presenter built
        // later on the same thread does not see a stale mode.
        MODE_IN_CONSTRUCTION.remove();
        this.mode = mode;
    }

    /**
     * The mode of the ModePresenter being built: initState runs inside super(), before the mode
     * field is set, so it reads the mode from here (currentMode).
     */
    private static final ThreadLocal<Integer> MODE_IN_CONSTRUCTION = new ThreadLocal<>();

    private static AppComponent enterMode(AppComponent screenScope, int mode) {
        MODE_IN_CONSTRUCTION.set(mode);
        return screenScope;
    }

    private int currentMode() {
        Integer building = MODE_IN_CONSTRUCTION.get();
        // While a mode 1 presenter is being built, the ThreadLocal holds 1 while the field still
        // reads 0, so the ThreadLocal value wins; after construction it is null and the field is
        // used.
        return building != null ? building : this.mode;
    }

    @Override
    public void onStart() {
        switch (this.mode) {
            case 0:
                super.onStart();
                // Only mode 0 observes shared state; the cast relies on initState having stored
                // SharedState in secondary for that mode.
                Stream stateStream = ((SharedState) this.secondary).observe();
                ModeCallback callback = new ModeCallback(this, 3);
                ErrorConsumer errorHandler = Callbacks.ON_ERROR;
                LambdaObserver observer = new LambdaObserver(callback, errorHandler);
                stateStream.subscribe(observer);
                this.disposables.addAll(observer);
                return;
            default:
                super.onStart();
                return;
        }
    }

    @Override
    public final void initState(di.ScreenComponent appComponent) {
        // Mode 0 stores a ScreenContext in primary and SharedState in secondary. Mode 1 stores a
        // ScreenContext in primary and a ContactsInteractor in secondary. Any other mode stores
        // the mode state in primary and SharedState in secondary.
        switch (currentMode()) {
            case 0: {
                this.navigator = appComponent.navigator();
                this.registry = appComponent.registry();
                ScreenContext screenContext = appComponent.screens.screenContext();
                ld_2.a(screenContext);
                this.primary = screenContext;
                this.secondary = appComponent.sharedState();
                return;
            }
            case 1: {
                this.navigator = appComponent.navigator();
                this.registry = appComponent.registry();
                this.secondary = new ContactsInteractor((ContactsRepository) appComponent.contactsProvider.get());
                ScreenContext screenContext = appComponent.screens.screenContext();
                ld_2.a(screenContext);
                this.primary = screenContext;
                return;
            }
            default:
                this.navigator = appComponent.navigator();
                this.registry = appComponent.registry();
                this.secondary = appComponent.sharedState();
                this.primary = appComponent.modeState();
                return;
        }
    }

    @Override
    public final void onEvent(Event event) {
        DisposableBag disposableBag = this.disposables;
        switch (this.mode) {
            case 0: {
                // In mode 0, ordinal 0 closes the screen and ordinal 1 launches a screen through
                // the stored ScreenContext; other ordinals do nothing.
                int ordinal = ((AboutAction) ((TripEvent) event).type).ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        ScreenContext screenContext = (ScreenContext) this.primary;
                        // The launch is subscribed with no callbacks and kept only so it is
                        // disposed with the screen.
                        disposableBag.addAll(screenContext.launch(this, new ScreenAction(screenContext, 15), new ScreenCallback(screenContext, 17)).subscribe());
                    }
                } else {
                    finish();
                }
                return;
            }
            case 1: {
                // In mode 1, ordinal 0 closes the screen, ordinal 1 requests contacts, and ordinal
                // 2 sends the contact-manager notification command to the view.
                int ordinal = ((StripeOnboardingAction) ((ContactsEvent) event).type).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            triggerViewEvent(ContactsCommand.SHOW_CONTACT_MANAGER_NOTIFICATION);
                        }
                    } else {
                        // The request below starts from an empty ContactsRequest. Its response is
                        // mapped twice, passed to the interactor through IndexedFunction, turned
                        // into a Maybe and peeked by ContactsCallback mode 0. ContactsHandler then
                        // makes it a Completable; completion runs ContactsCallback mode 1 and
                        // errors go to Callbacks.ON_ERROR.
                        setViewState(ContactsCommand.SHOW_PROGRESS, Boolean.TRUE);
                        ContactsInteractor interactor = (ContactsInteractor) this.secondary;
                        // The API is reached through the repository held inside the interactor
                        // built in initState.
                        ApiHolder apiHolder = ((ContactsRepository) interactor.repository).source.apiHolder;
                        ContactsRequest contactsRequest = new ContactsRequest();
                        SingleTask response = apiHolder.api.requestContacts(contactsRequest);
                        ResponseMapper responseMapper = new ResponseMapper(15);
                        SingleTask mapped = Rx.onSingle(new SingleMap(response, responseMapper, 1));
                        ResponseConverter responseConverter = new ResponseConverter(24);
                        SingleTask converted = Rx.onSingle(new SingleMap(mapped, responseConverter, 1));
                        IndexedFunction indexedFunction = new IndexedFunction(interactor, 17);
                        SingleTask handled = Rx.onSingle(new SingleActionHook(converted, indexedFunction, 0));
                        MaybeTask maybeResult = Rx.onMaybe(new SingleToMaybe(handled, 0));
                        ContactsCallback contactsCallback = new ContactsCallback(this, 0);
                        MaybeTask hooked = Rx.onMaybe(new PeekDeferred(maybeResult, contactsCallback, 2));
                        ContactsHandler contactsHandler = new ContactsHandler(this);
                        CompletableTask completable = Rx.onCompletable(new CompletableOperator(8, hooked, contactsHandler));
                        ContactsCallback completionCallback = new ContactsCallback(this, 1);
                        ErrorConsumer errorHandler = Callbacks.ON_ERROR;
                        CallbackObserver observer = new CallbackObserver(0, errorHandler, completionCallback);
                        completable.subscribe(observer);
                        disposableBag.addAll(observer);
                    }
                } else {
                    finish();
                }
                return;
            }
            default:
                // Every mode other than 0 and 1 finishes only on ExitPromptAction.EXIT and ignores
                // any other type.
                if (((ExitPromptEvent) event).type == ExitPromptAction.EXIT) {
                    finish();
                }
                return;
        }
    }

    @Override
    public final ui.ScreenView createView() {
        switch (this.mode) {
            case 0: {
                ScreenController controller = new ScreenController(viewContext(), 1);
                TextResources text = controller.getTexts();
                LevelsModel modeView = (LevelsModel) controller.binding;
                ui.ClickableScreen navigationIcon = modeView.screenState;
                IconSet icons = controller.icons;
                // Mode 0's view gets a back arrow, the mode title, and a click handler on
                // tripState that receives the controller and its icon set.
                navigationIcon.setValue(icons.get("ARROW_LEFT"));
                modeView.panelState.setValue(text.modeTitle());
                modeView.tripState.setOnClick(new DispatchRunnable(24, controller, icons));
                return controller;
            }
            case 1: {
                ScreenController controller2 = new ScreenController(viewContext(), 10);
                StripeModel contactsView = (StripeModel) controller2.binding;
                // Mode 1's view only sets its icon and texts here; no click handlers are attached
                // in this method.
                contactsView.screenState.setValue(controller2.icons.get("ARROW_LEFT"));
                TextResources text2 = controller2.getTexts();
                contactsView.titleLabel.setValue(text2.contactsTitle());
                contactsView.messageLabel.setValue(text2.contactsMessage());
                contactsView.stripeButton.setValue(text2.contactsButton());
                return controller2;
            }
            default: {
                ScreenController controller3 = new ScreenController(viewContext(), 12);
                SubscriptionModel infoView = (SubscriptionModel) controller3.binding;
                // Other modes show the info screen with a back arrow, a title and a no-plan
                // message.
                infoView.screenState.setValue(controller3.icons.get("ARROW_LEFT"));
                infoView.panelState.setValue(controller3.getTexts().infoTitle());
                infoView.noPlanLabel.setValue(controller3.getTexts().infoMessage());
                // Both plans' limit lists get a TextFormatter built with the same argument.
                infoView.currentLimitList.setListener(new TextFormatter(5));
                infoView.nextLimitList.setListener(new TextFormatter(5));
                return controller3;
            }
        }
    }
}
