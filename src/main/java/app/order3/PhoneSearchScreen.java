/*
 * Runs a recipient search screen. Typed text and search-type changes are normalized and pushed
 * into searchSubject only when they differ from the stored text. onAttach wires searchSubject
 * through a RecipientsLoader mapping step to a RecipientsLoader result handler. A phone query
 * event instead runs a one-shot request on the recipient repository with the current search type
 * and hands the mapped response to a third RecipientsLoader. initState must run before events
 * arrive, because it supplies the repositories, the contacts-backed search source and the
 * recipient repository; every subscription made here goes into disposables.
 */
package app.order3;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import java.util.Objects;
import java.util.Optional;

public final class PhoneSearchScreen extends AbstractOrderScreen {
    public final subjects.EventSubject searchSubject;
    public model.SearchType searchType;
    public String searchText;
    public recipients.RecipientRepository dataSource;
    public search.SearchSource searchSource;
    public final app.analytics.Analytics analytics;

    public PhoneSearchScreen(final app.di.AppComponent appComponent) {
        super(appComponent);
        this.searchSubject = new subjects.EventSubject();
        this.analytics = this.repositories.services().analytics;
        this.viewFactory = new ScreenViewFactory(1);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Each attach forces phone-number search. The type event and text reset are sent only when
        // the type actually changes, so re-attaching in phone mode keeps the current text.
        if (this.searchType != model.SearchType.BY_PHONE_NUMBER) {
            this.searchType = model.SearchType.BY_PHONE_NUMBER;
            emitValue(app.ui.events.SearchAction.SET_SEARCH_TYPE, this.searchType);
            final String text = app.money.StringTrimmer.normalize(null);
            // Comparing before onNext keeps the search pipeline from rerunning for the same text;
            // the field is updated in the same call.
            if (!Objects.equals(this.searchText, text)) {
                this.searchSubject.onNext(Optional.ofNullable(this.searchText = text));
            }
        }
        emit(app.ui.events.SearchAction.REQUEST_INPUT_FOCUS);
        // A new pipeline is built on every attach, and its subscription is registered in
        // disposables along with the others.
        final RecipientsLoader searchMapper = new RecipientsLoader(this, 1);
        final streams.Stream results = hooks.AssemblyHooks.onStreamAssembly(
                new operators.MapOperator(this.searchSubject, searchMapper, 1));
        final RecipientsLoader resultHandler = new RecipientsLoader(this, 2);
        final observers.CallbackObserver observer =
                new observers.CallbackObserver(resultHandler, callbacks.Callbacks.ERROR_HANDLER);
        results.subscribe(observer);
        disposables.addAll(new disposables.Subscription[]{observer});
    }

    @Override
    public final void initState(final di.ScreenComponent appComponent) {
        this.repositories = appComponent.repositories();
        this.registry = appComponent.registry();
        this.searchSource = new search.SearchSource(new callbacks.CallableAdapter(
                new contacts.ContactsReader((di.DeviceContext) appComponent.deviceContextProvider.get()), 21), 14);
        ld_2.a(this.dataSource = appComponent.dataModule.recipientRepository());
    }

    @Override
    public final void onEvent(final app.bus.Event event) {
        final app.bus.TypedEvent typedEvent = (app.bus.TypedEvent) event;
        final Enum type = typedEvent.type;
        final Object data = typedEvent.payload;
        // Branches follow the ordinal order of RecipientSearchAction, so reordering that enum changes
        // which branch runs.
        switch (((app.ui.actions.RecipientSearchAction) type).ordinal()) {
            case 0: {
                finish();
                break;
            }
            case 1: {
                this.emit(app.ui.events.SearchAction.REQUEST_SEARCH_TYPE);
                break;
            }
            case 2: {
                // This repeats the reset done in onAttach, but with the type chosen by the user.
                // Input focus is requested even when the type did not change.
                final model.SearchType searchType = (model.SearchType) data;
                if (this.searchType != searchType) {
                    this.searchType = searchType;
                    this.emitValue(app.ui.events.SearchAction.SET_SEARCH_TYPE, this.searchType);
                    final String cleared = app.money.StringTrimmer.normalize(null);
                    if (!Objects.equals(this.searchText, cleared)) {
                        this.searchSubject.onNext(Optional.ofNullable(this.searchText = cleared));
                    }
                }
                this.emit(app.ui.events.SearchAction.REQUEST_INPUT_FOCUS);
                break;
            }
            case 3: {
                emit(app.ui.events.SearchAction.REQUEST_INPUT_FOCUS);
                break;
            }
            case 4: {
                // Typed text goes through the same normalization as the reset value, so input that
                // normalizes to the stored text starts no new search.
                final String text = app.money.StringTrimmer.normalize((String) data);
                if (!Objects.equals(this.searchText, text)) {
                    this.searchSubject.onNext(Optional.ofNullable(this.searchText = text));
                    break;
                }
                break;
            }
            case 5: {
                this.emit(app.ui.events.SearchAction.REQUEST_PHONE_FROM_CONTACTS);
                break;
            }
            case 6: {
                // The payload must be a PhoneQuery. The search type is read when the event arrives
                // and passed into the supplier.
                final model.PhoneQuery query = (model.PhoneQuery) data;
                final recipients.RecipientRepository dataSource = this.dataSource;
                final model.SearchType searchType2 = this.searchType;
                final app.factory.MultiSupplier multiSupplier = new app.factory.MultiSupplier(dataSource, query, searchType2, 1);
                final recipients.RepositoryAction action = new recipients.RepositoryAction(dataSource, 15);
                final streams.SingleSource request =
                        ((requests.RequestRunner) dataSource.requestRunner).execute(this, multiSupplier, action);
                final lambdas.ResponseSelector selector = new lambdas.ResponseSelector(3);
                // The request's subscription is kept in disposables; errors go to the shared
                // handler.
                disposables.addAll(new disposables.Subscription[]{
                        hooks.AssemblyHooks.onSingleAssembly(new singleops.SingleMapOperator(request, selector, 1))
                                .subscribe(new RecipientsLoader(this, 0), callbacks.Callbacks.ERROR_HANDLER, callbacks.Callbacks.EMPTY_ACTION)
                });
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final ui.ScreenView createView() {
        final app.consumers.ScreenController screenController = new app.consumers.ScreenController(this.viewContext(), 4);
        final kz.RecipientSearchModel layout = (kz.RecipientSearchModel) screenController.binding;
        layout.screenState.setValue(screenController.icons.byName("ARROW_LEFT"));
        // This reads the second and third phone hints, so phoneHints must hold at least three
        // entries.
        layout.searchTypeButton.setValue(screenController.formatter().combine(
                screenController.resources.phoneHints().get(1), screenController.resources.phoneHints().get(2)));
        final screentexts.ScreenTexts texts = screenController.texts();
        layout.titleLabel.setValue(texts.phoneSearchTitle());
        layout.contactsButton.setValue(screenController.icons.byName("IC_USER"));
        layout.statusLabel.setValue(texts.contactsButtonText());
        // The status label gets its text but starts hidden.
        layout.statusLabel.setVisible(false);
        layout.recipientList.setBinder(new app.compat2.KindedAdapter(15));
        layout.queryField.setInputType(257);
        return screenController;
    }
}
