/*
 * Drives three screens, chosen by kind: the startup form, the personal data form and the country
 * search. createBinder builds the bound fields for the current kind, and createStateStream merges
 * their clicks and edits into one stream of typed events. handleAction applies incoming commands
 * to those fields. The base constructor asks for the binder and the stream before the kind field
 * is set, so each constructor passes its kind through a thread-local that it clears as soon as
 * super returns. The state field is shared by all kinds but holds different data for each.
 */
package app.signup;

import app.dialog.ActionResult;
import app.dialog.ActionStyle;

import app.update.UpdateTexts;
import app.prefs.FlagEntry;
import actions.EnumSwitchMappings;
import app.update.UpdateScreenCommand;
import actions.RegionField;
import actions.ResultEvent;
import actions.ResultKind;
import actions.ResultPayload;
import actions.ScreenEvent;

import app.order3.EventFactory;

import app.binding.FieldSupplier;
import app.binding.FieldValueMapper;
import app.camera3.CallbackHandler;
import app.camera3.EnumValues;
import app.consumers.SwitchBiFunction;
import app.dispatch11.SwitchedCallback;
import app.dispatch6.AcsRequest;
import app.dispatch6.MultiCallback;
import app.event.CountrySearchEvent;
import app.event.PersonalDataEvent;
import app.event.StartupEvent;
import app.holder.MultiHolder;
import app.misc.SelectedRegion;
import app.money.ValuePair;
import app.presenter.base.ScreenPresenter;
import app.profile.ViewGetter;
import app.signin.SignInAction;
import app.ui.taxi.ActivityFieldExtractor;
import app.ui.taxi.DriverSheetFragment;
import app.ui.taxi.FlagAwareItem;
import app.ui.taxi.SheetDismisser;

import app.core.Dependencies;
import app.bus.TypedEvent;

import dialogactions.DialogAction;

import dns.FieldHelper;

import document.DocumentType;

import input.EventSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import app.payment3.q_2;


import strings.DataSource;

import m60.m;

import m70.h_2;

import o9.Dialogs;

import app.payment.screens.ProjectionFunction;

import app.common.n_2;

import query.filter.BinaryFactory;

import r60.f_2;

import search.CountrySearchPresenter;

import app.session2.RideStateHolder;

import search.Transformer;

import ui.AnimatedScreen;
import ui.BaseBinder;
import ui.TripStream;
import ui.LabelScreen;
import ui.PropertyScreen;
import ui.SectionedListScreen;
import ui.SimpleScreen;
import ui.TextField2;
import ui.ViewModelSubjects;

import valuemap.ValueMapper;

import bindings.StateStream;
import view.binding.ValueProperty;

import z60.d0_2;
import z60.s_2;

public final class FormPresenter extends ScreenPresenter
{
    // 0: startup form, 1: personal data form, 2: country search
    public final int kind;
    /**
     * For kind 0, holds a HashMap from option button to its SignInAction, filled by handleAction
     * command 2. For kind 1, holds the selected DocumentType. For kind 2, holds the AcsRequest
     * given to the constructor. Code for each kind casts it to that kind's type.
     */
    public Object state;

    /**
     * The kind of the form being built on this thread: the base constructor asks for the binder and
     * the state stream (createBinder, createStateStream) before kind is stored.
     */
    private static final ThreadLocal<Integer> KIND_IN_CONSTRUCTION = new ThreadLocal<>();

    /**
     * Stores the kind and returns first unchanged. This lets it sit inside the super(...) argument
     * list, the only place where code can run before the base constructor.
     */
    private static <T> T enterKind(final int kind, final T first) {
        KIND_IN_CONSTRUCTION.set(kind);
        return first;
    }

    /**
     * During construction the thread-local wins, because the final kind field still reads its
     * default 0 at that point. Once the value is removed, the stored field is used.
     */
    private int kind() {
        final Integer building = KIND_IN_CONSTRUCTION.get();
        return building != null ? building : this.kind;
    }

    /**
     * Personal data form (kind 1). Unlike the other two constructors, it passes only the
     * dependencies to the base class and sets no initial field state.
     */
    public FormPresenter(final Dependencies actionRegistry) {
        super(enterKind(1, actionRegistry));
        KIND_IN_CONSTRUCTION.remove();
        this.kind = 1;
    }

    /**
     * Builds the merged event stream for the current kind. It casts this.presenter to the binder
     * type that createBinder returns for the same kind, so the two switches must stay in step.
     */
    @Override
    public final m createStateStream() {
        switch (kind()) {
            case 0: {
                // Startup form: the close button maps to EXIT. The manual entry toggle passes
                // through FormBinder kind 0 and is then mapped by MultiCallback(22). Each option
                // button click becomes PROCESS_CHOSEN_OPERATION through FormBinder kinds 1 and 2.
                final MultiHolder holder = new MultiHolder(this, new SwitchBiFunction(20));
                final FormState formState = (FormState)this.presenter;
                holder.subscribeOnScheduler(formState.closeButton, StartupEvent.EXIT);
                final h_2 toggleChanges = formState.manualEntryToggle.stream;
                final FormBinder toggleBinder = new FormBinder(this, 0);
                final p60.f_2 onError = f_2.d;
                final r60.c_2 onComplete = f_2.c;
                // getClass() is called only so that a null stream fails here with a
                // NullPointerException before it is wrapped.
                toggleChanges.getClass();
                final m toggleEvents = q_2.e(new s_2(toggleChanges, toggleBinder, onError, onComplete));
                final MultiCallback toggleMapper = new MultiCallback(22);
                toggleEvents.getClass();
                holder.addSubscription(q_2.e(new d0_2(toggleEvents, toggleMapper, 3)));
                // The click mapping looks the button up in the state map built by handleAction
                // command 2. The constructor hides both buttons and only that command shows them,
                // so a visible button always has a map to look in.
                final h_2 primaryClicks = formState.primaryOptionButton.clicks;
                final FormBinder primaryBinder = new FormBinder(this, 1);
                primaryClicks.getClass();
                holder.addSubscription(q_2.e(new d0_2(primaryClicks, primaryBinder, 3)));
                final h_2 secondaryClicks = formState.secondaryOptionButton.clicks;
                final FormBinder secondaryBinder = new FormBinder(this, 2);
                secondaryClicks.getClass();
                holder.addSubscription(q_2.e(new d0_2(secondaryClicks, secondaryBinder, 3)));
                return holder.asFlowable();
            }
            case 1: {
                // Personal data form: mapOverlay maps to SELECT_REGION and pickupSheet to
                // CONTINUE. Each of the four text sheets reports edits as a CHANGED event, with
                // its own SheetDismisser, and reports focus through its source as a FOCUSED event
                // mapped by FieldValueMapper(5).
                final MultiHolder holder = new MultiHolder(this, new BinaryFactory(17));
                final DriverSheetFragment fragment = (DriverSheetFragment)this.presenter;
                holder.subscribeOnScheduler(fragment.messageStream.clicks, PersonalDataEvent.EXIT);
                holder.subscribeOnScheduler(fragment.mapOverlay, PersonalDataEvent.SELECT_REGION);
                holder.subscribeWithRunnable(fragment.drawerSheet, PersonalDataEvent.NATIONAL_NUMBER_CHANGED, new SheetDismisser(this, 0));
                holder.subscribeWithMapping(fragment.drawerSheet.source, PersonalDataEvent.NATIONAL_NUMBER_FOCUSED, new FieldValueMapper(5));
                // Changes to the document type group pass an observer built from
                // SwitchedCallback(this, 18) before they are mapped to DNI_TYPE_CHANGED.
                final h_2 typeChanges = fragment.routeOverlay.selectedGroup;
                final SwitchedCallback typeObserver = new SwitchedCallback(this, 18);
                typeChanges.getClass();
                final n_2 onNext = new n_2(typeObserver, 7);
                final r60.a_2 onError = new r60.a_2(typeObserver, 1);
                final r60.e_2 onComplete = new r60.e_2(typeObserver);
                final m typeEvents = q_2.e(new s_2(typeChanges, onNext, onError, onComplete));
                holder.subscribeWithMapping(typeEvents, PersonalDataEvent.DNI_TYPE_CHANGED, new ActivityFieldExtractor(8));
                holder.subscribeWithRunnable(fragment.fareSheet, PersonalDataEvent.DNI_VALUE_CHANGED, new SheetDismisser(this, 1));
                holder.subscribeWithMapping(fragment.fareSheet.source, PersonalDataEvent.DNI_VALUE_FOCUSED, new FieldValueMapper(5));
                holder.subscribeWithRunnable(fragment.promoSheet, PersonalDataEvent.FULL_NAME_CHANGED, new SheetDismisser(this, 2));
                holder.subscribeWithMapping(fragment.promoSheet.source, PersonalDataEvent.FULL_NAME_FOCUSED, new FieldValueMapper(5));
                holder.subscribeWithRunnable(fragment.surgeSheet, PersonalDataEvent.EMAIL_CHANGED, new SheetDismisser(this, 3));
                holder.subscribeWithMapping(fragment.surgeSheet.source, PersonalDataEvent.EMAIL_FOCUSED, new FieldValueMapper(5));
                holder.subscribeOnScheduler(fragment.pickupSheet, PersonalDataEvent.CONTINUE);
                // Dialog results from tripStream join this stream, so the alert opened for
                // ScreenEvent ordinal 8 reports back here.
                holder.addSubscription(fragment.tripStream.events);
                return holder.asFlowable();
            }
            default: {
                // Country search: the close button maps to EXIT, search text changes to
                // SEARCH_TEXT_CHANGED, and a picked country list item to PHONE_CODE_SELECTED after
                // ViewGetter(10).
                final MultiHolder holder = new MultiHolder(this, new BinaryFactory(24));
                final CountrySearchPresenter screen = (CountrySearchPresenter)this.presenter;
                holder.subscribeOnScheduler(screen.closeButton, CountrySearchEvent.EXIT);
                holder.subscribeToStream(screen.searchField, CountrySearchEvent.SEARCH_TEXT_CHANGED);
                holder.subscribeWithMapping(screen.countryList.dataSubject, CountrySearchEvent.PHONE_CODE_SELECTED, new ViewGetter(10));
                return holder.asFlowable();
            }
        }
    }

    @Override
    public final BaseBinder createBinder() {
        switch (kind()) {
            case 0: {
                final FormState formState = new FormState(this);
                formState.closeButton = new SimpleScreen(formState, new ProjectionFunction(5));
                formState.phoneCodeField = new TextField2(formState, new ProjectionFunction(6));
                formState.phoneNumberField = new TextField2(formState, new ProjectionFunction(7));
                formState.regionNameField = new TextField2(formState, new ProjectionFunction(8));
                formState.environmentField = new AnimatedScreen(formState, new ProjectionFunction(9));
                formState.acceptTermsToggle = new PropertyScreen(formState, new ProjectionFunction(10));
                // The manual entry toggle comes from createFlagProperty rather than a constructor.
                // Its stream is the one FormBinder kind 0 listens to.
                formState.manualEntryToggle = formState.createFlagProperty(new ProjectionFunction(11));
                formState.autoEntryToggle = new TextField2(formState, new ProjectionFunction(12));
                formState.primaryOptionButton = new SimpleScreen(formState, new ProjectionFunction(13));
                formState.secondaryOptionButton = new SimpleScreen(formState, new ProjectionFunction(14));
                return formState;
            }
            case 1: {
                final DriverSheetFragment driverSheetFragment = new DriverSheetFragment(this);
                driverSheetFragment.tripPanel = new TextField2(driverSheetFragment, new ValueMapper(28));
                driverSheetFragment.mapOverlay = new SimpleScreen(driverSheetFragment, new ValueMapper(29));
                driverSheetFragment.bannerView = new LabelScreen(driverSheetFragment, new ActivityFieldExtractor(0));
                // drawerSheet, fareSheet, promoSheet and surgeSheet are all made by
                // createMappedProperty. handleAction writes their text and their error messages.
                driverSheetFragment.drawerSheet = driverSheetFragment.createMappedProperty(new ActivityFieldExtractor(1));
                driverSheetFragment.pickupSheet = new SimpleScreen(driverSheetFragment, new ActivityFieldExtractor(2));
                driverSheetFragment.etaPanel = new TextField2(driverSheetFragment, new ActivityFieldExtractor(3));
                driverSheetFragment.routeOverlay = new ViewModelSubjects(driverSheetFragment, new ActivityFieldExtractor(4));
                driverSheetFragment.fareSheet = driverSheetFragment.createMappedProperty(new ActivityFieldExtractor(5));
                driverSheetFragment.promoSheet = driverSheetFragment.createMappedProperty(new ActivityFieldExtractor(6));
                driverSheetFragment.surgeSheet = driverSheetFragment.createMappedProperty(new ActivityFieldExtractor(7));
                return driverSheetFragment;
            }
            default: {
                final CountrySearchPresenter countrySearchPresenter = new CountrySearchPresenter(this);
                // accepts a phone code prefix or a country name of up to 32 characters
                countrySearchPresenter.searchField = new TextField2(countrySearchPresenter, new ViewGetter(8), "^(?=.{0,32}$)(\\+?\\d{0,3}|[\\p{L}]+(((?<![ '(])[ ])?((?<![ \\.'\\-()&])[\\.')])?((?<![\\.'\\-()&])([\\-(&]))?[\\p{L}]*)*)$");
                countrySearchPresenter.countryList = new SectionedListScreen(countrySearchPresenter, new ViewGetter(9));
                return countrySearchPresenter;
            }
        }
    }

    @Override
    public final void handleAction(final TypedEvent event) {
        switch (this.kind) {
            case 0: {
                final TypedEvent formEvent = (FlagEntry)event;
                final Enum type = formEvent.type;
                final Object payload = formEvent.payload;
                // Startup form commands arrive as FlagEntry events whose type is an
                // UpdateScreenCommand.
                final int ordinal = ((UpdateScreenCommand)type).ordinal();
                final RideStateHolder session = this.session;
                final BaseBinder binder = this.presenter;
                switch (ordinal) {
                    case 0: {
                        final UpdateTexts input = (UpdateTexts)payload;
                        final DataSource source = session.getSettings();
                        final ValuePair valuePair;
                        // A status ordinal of 1 replaces the given texts with the default title
                        // and subtitle from settings. Any other status uses primaryText and
                        // secondaryText as given.
                        if (EnumValues.ordinalOf(input.status) != 1) {
                            valuePair = new ValuePair(input.primaryText, input.secondaryText);
                        }
                        else {
                            valuePair = new ValuePair(source.defaultTitle(), source.defaultSubtitle());
                        }
                        final FormState formState = (FormState)binder;
                        final ValueProperty codeField = formState.phoneCodeField;
                        final TextField2 numberField = formState.phoneNumberField;
                        // Each field is hidden when its text is null. A null second text hides
                        // phoneNumberField while phoneCodeField stays visible.
                        final Object code = valuePair.first;
                        codeField.setValue((String)code);
                        formState.phoneCodeField.setVisible(code != null);
                        numberField.setValue((String)valuePair.second);
                        numberField.setVisible(valuePair.second != null);
                        break;
                    }
                    case 1: {
                        final PropertyScreen toggle = ((FormState)binder).acceptTermsToggle;
                        final Boolean accepted = (Boolean)payload;
                        // getClass() makes a null payload fail with a NullPointerException before
                        // the toggle is touched. The one value drives both the active state and
                        // the visibility.
                        accepted.getClass();
                        toggle.activeProperty.update(accepted);
                        // The toggle is the page's progress: it shows while the page waits.
                        toggle.setVisible(accepted);
                        break;
                    }
                    case 2: {
                        // A null list leaves the buttons and the old map as they were. Otherwise a
                        // fresh map replaces state, so entries from an earlier list are dropped.
                        final List list = (List)payload;
                        if (list != null) {
                            this.state = new HashMap<>();
                            final List buttons;
                            // A single action goes to the primary button. Two or more use
                            // [secondary, primary], so list index 0 lands on the secondary button
                            // and index 1 on the primary.
                            if (list.size() == 1) {
                                buttons = Collections.singletonList(((FormState)binder).primaryOptionButton);
                            }
                            else {
                                final SimpleScreen[] array = new SimpleScreen[2];
                                final FormState screen = (FormState)binder;
                                array[0] = screen.secondaryOptionButton;
                                array[1] = screen.primaryOptionButton;
                                buttons = Arrays.asList(array);
                            }
                            final FormState formState = (FormState)binder;
                            // Both buttons are hidden first, so a button that gets no action from
                            // this list stays hidden.
                            formState.primaryOptionButton.setVisible(false);
                            formState.secondaryOptionButton.setVisible(false);
                            // Walks the list backwards and skips indices past the button list, so
                            // at most two actions are shown. For [A, B, C], i=2 is skipped, B goes
                            // to the primary button and A to the secondary one.
                            for (int i = list.size() - 1; i >= 0; i--) {
                                if (buttons.size() > i) {
                                    final SignInAction action = (SignInAction)list.get(i);
                                    String label;
                                    // Ordinals 1 and 2 share the change-phone label. An ordinal
                                    // past 9 yields a null label, which hides the button but still
                                    // records its action in the map.
                                    switch (action.ordinal()) {
                                        case 0:
                                            label = session.getSettings().loginByEmailLabel();
                                            break;
                                        case 1:
                                        case 2:
                                            label = session.getSettings().changePhoneLabel();
                                            break;
                                        case 3:
                                            label = session.getSettings().loginByQrCodeLabel();
                                            break;
                                        case 4:
                                            label = session.getSettings().loginByCodeLabel();
                                            break;
                                        case 5:
                                            label = session.getSettings().becomeDriverLabel();
                                            break;
                                        case 6:
                                            label = session.getSettings().loginWithPhoneLabel();
                                            break;
                                        case 7:
                                            label = session.getSettings().loginByCompanyLabel();
                                            break;
                                        case 8:
                                            label = session.getSettings().demoModeLabel();
                                            break;
                                        case 9:
                                            label = session.getSettings().migrateUserLabel();
                                            break;
                                        default:
                                            label = null;
                                            break;
                                    }
                                    ((SimpleScreen)buttons.get(i)).setVisible(label != null);
                                    ((SimpleScreen)buttons.get(i)).setValue(label);
                                    ((HashMap)this.state).put((SimpleScreen)buttons.get(i), action);
                                }
                            }
                        }
                        break;
                    }
                    case 3: {
                        final String text = (String)payload;
                        final FormState formState = (FormState)binder;
                        // A null region name hides the field.
                        formState.regionNameField.setValue(text);
                        formState.regionNameField.setVisible(text != null);
                        break;
                    }
                    case 4: {
                        final Boolean enabled = (Boolean)payload;
                        // A null payload throws at getClass(). Otherwise the one flag sets the
                        // manual toggle's active state and enables the auto entry field.
                        enabled.getClass();
                        final FormState formState = (FormState)binder;
                        formState.manualEntryToggle.activeProperty.update(enabled);
                        formState.autoEntryToggle.enabled.update(enabled);
                        break;
                    }
                    case 5: {
                        final FormState formState = (FormState)binder;
                        // Commands 5 and 6 show the environment field in demo or production mode.
                        // The constructor hides the field until one of them arrives.
                        formState.environmentField.setValue(EnvironmentMode.DEMO_MODE_ENABLED);
                        formState.environmentField.setVisible(true);
                        break;
                    }
                    case 6: {
                        final FormState formState = (FormState)binder;
                        formState.environmentField.setValue(EnvironmentMode.PROD_MODE_ENABLED);
                        formState.environmentField.setVisible(true);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 1: {
                final TypedEvent screenEvent = (ScreenEvent)event;
                final Enum type = screenEvent.type;
                final Object payload = screenEvent.payload;
                // Personal data commands arrive as ScreenEvent with an EnumSwitchMappings type.
                final int ordinal = ((EnumSwitchMappings)type).ordinal();
                final RideStateHolder session = this.session;
                final BaseBinder binder = this.presenter;
                switch (ordinal) {
                    case 0: {
                        final SelectedRegion selectedRegion = (SelectedRegion)payload;
                        final DriverSheetFragment fragment = (DriverSheetFragment)binder;
                        // A null region clears both the code in bannerView and the name in
                        // mapOverlay.
                        fragment.bannerView.setValue(selectedRegion != null ? selectedRegion.code : null);
                        fragment.mapOverlay.setValue(selectedRegion != null ? selectedRegion.getName() : null);
                        break;
                    }
                    case 1:
                        ((DriverSheetFragment)binder).drawerSheet.setText((String)payload);
                        break;
                    case 2:
                        // Document type changes go through updateDocumentType, which ignores a
                        // repeat of the current type.
                        this.updateDocumentType((DocumentType)payload);
                        break;
                    case 3:
                        ((DriverSheetFragment)binder).fareSheet.setText((String)payload);
                        break;
                    case 4:
                        ((DriverSheetFragment)binder).promoSheet.setText((String)payload);
                        break;
                    case 5:
                        ((DriverSheetFragment)binder).surgeSheet.setText((String)payload);
                        break;
                    case 6: {
                        final TextField2 field;
                        // RegionField ordinals 0, 2 and 5 set a specific message on one field and
                        // return. Ordinals 1, 3, 4 and 6 pick a field for
                        // FieldHelper.showFieldError, and any other ordinal does nothing. The
                        // document error comes from the state holder; the other two messages come
                        // from settings.
                        switch (((RegionField)payload).ordinal()) {
                            case 0:
                                ((DriverSheetFragment)binder).drawerSheet.setError(session.getSettings().nationalNumberError());
                                return;
                            case 1:
                                field = ((DriverSheetFragment)binder).drawerSheet;
                                break;
                            case 2:
                                ((DriverSheetFragment)binder).fareSheet.setError(this.getStateHolder().getDocumentError());
                                return;
                            case 3:
                                field = ((DriverSheetFragment)binder).fareSheet;
                                break;
                            case 4:
                                field = ((DriverSheetFragment)binder).promoSheet;
                                break;
                            case 5:
                                ((DriverSheetFragment)binder).surgeSheet.setError(session.getSettings().emailError());
                                return;
                            case 6:
                                field = ((DriverSheetFragment)binder).surgeSheet;
                                break;
                            default:
                                return;
                        }
                        FieldHelper.showFieldError(session, field);
                        break;
                    }
                    case 7:
                        // The payload is unboxed, so it must be a non-null Boolean. true shows the
                        // overlay with a FieldSupplier over settings, and false hides it.
                        if ((Boolean)payload) {
                            final StateStream overlay = ((DriverSheetFragment)binder).stateStream;
                            final DataSource source = session.getSettings();
                            overlay.show(new FieldSupplier(source, 1));
                            break;
                        }
                        ((DriverSheetFragment)binder).stateStream.hide();
                        break;
                    case 8: {
                        final TripStream orderHolder = ((DriverSheetFragment)binder).tripStream;
                        // The message has one action, labelled with the confirm text from settings
                        // and styled PRIMARY. null is passed as the first argument to showMessage.
                        final EventFactory eventFactory = new EventFactory(9);
                        final String confirmText = session.getSettings().confirmLabel();
                        final DialogAction alertSpec = new DialogAction(eventFactory, new ActionResult(confirmText, ActionStyle.PRIMARY));
                        Dialogs.showMessage(null, this.getStateHolder().getNavigator(), alertSpec, orderHolder);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            default: {
                final TypedEvent resultEvent = (ResultEvent)event;
                // Country search commands arrive as ResultEvent, and state holds the AcsRequest
                // whose streams the constructor's search pipeline reads.
                final AcsRequest acsRequest = (AcsRequest)this.state;
                final Enum type = resultEvent.type;
                final Object value = resultEvent.payload;
                final int ordinal = ((ResultKind)type).ordinal();
                // Ordinal 1 forwards the found items, paired with the query that produced them, to
                // searchRequests. Ordinals other than 0 and 1 are ignored.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        final ResultPayload resultPayload = (ResultPayload)value;
                        final List items = resultPayload.items;
                        final String query = resultPayload.query;
                        ((h_2)acsRequest.searchRequests).onNext(new ValuePair(items, query));
                    }
                }
                else {
                    // Ordinal 0 wraps the search text in an Optional, maps it through ViewGetter
                    // 13 and 14, and pushes it to queryFilter. A null text becomes
                    // Optional.empty().
                    final String text = (String)value;
                    ((h_2)acsRequest.queryFilter).onNext(Optional.ofNullable(text).map(new ViewGetter(13)).map(new ViewGetter(14)));
                }
                return;
            }
        }
    }

    /**
     * Rebuilds the two-item document type group only when the type changes, and flags the item
     * that matches the new type. Selecting CNPJ gives [CPF false, CNPJ true], and a second CNPJ
     * call does nothing. state starts null for this kind, so the first non-null type always
     * rebuilds, and a later null type leaves both flags false.
     */
    public void updateDocumentType(final DocumentType documentType) {
        if ((DocumentType)this.state != documentType) {
            this.state = documentType;
            final LinkedList<FlagAwareItem> list = new LinkedList<>();
            list.add(new FlagAwareItem(DocumentType.CPF, (DocumentType)this.state == DocumentType.CPF));
            list.add(new FlagAwareItem(DocumentType.CNPJ, (DocumentType)this.state == DocumentType.CNPJ));
            ((DriverSheetFragment)this.presenter).routeOverlay.setItems(list);
        }
    }

    /**
     * Country search (kind 2): stores the request in state and sets the close icon, its
     * description and the search hint from settings. It then wires the list adapters and the
     * search pipeline.
     */
    public FormPresenter(final RideStateHolder rideStateHolder, final m60.s_2 scheduler, final EventSource eventSource, final AcsRequest request) {
        super(enterKind(2, rideStateHolder), eventSource, scheduler);
        KIND_IN_CONSTRUCTION.remove();
        this.kind = 2;
        this.state = request;
        final DataSource source = this.session.getSettings();
        ((CountrySearchPresenter)this.presenter).closeButton.setValue(this.icons.getIcon("CROSS"));
        ((CountrySearchPresenter)this.presenter).closeButton.setTitle(source.closeDescription());
        ((CountrySearchPresenter)this.presenter).searchField.setHint(source.searchHint());
        final SectionedListScreen countryList = ((CountrySearchPresenter)this.presenter).countryList;
        // After each adapter is set, the list refreshes only if a list view is already attached;
        // with none attached, nothing is refreshed here.
        countryList.itemAdapter = new Transformer(8);
        final Object listener = countryList.listView;
        if (listener != null) {
            ((lists.ListView)listener).refresh();
        }
        final SectionedListScreen sameCountryList = ((CountrySearchPresenter)this.presenter).countryList;
        sameCountryList.headerAdapter = new Transformer(9);
        final Object sameListener = sameCountryList.listView;
        if (sameListener != null) {
            ((lists.ListView)sameListener).refresh();
        }
        // The pipeline reads the same searchRequests and queryFilter streams that handleAction
        // kind 2 pushes into, so search text and search results both flow back into this chain.
        final h_2 searchRequests = (h_2)request.searchRequests;
        final Transformer lookup = new Transformer(request, 10);
        searchRequests.getClass();
        final m combined = m.c(q_2.e(new t60.c_2(searchRequests, lookup, 1)), ((h_2)request.queryFilter).w(Optional.empty()), new Transformer(11));
        final CallbackHandler filter = new CallbackHandler(request, 11);
        combined.getClass();
        final m results = q_2.e(new t60.c_2(combined, filter, 1)).t((m60.s_2)request.scheduler);
        // Values go to CallbackHandler(this, 10) and errors go to f_2.f. The observer is added to
        // disposables.
        final CallbackHandler resultHandler = new CallbackHandler(this, 10);
        final p60.f_2 errorHandler = f_2.f;
        results.getClass();
        final u60.i_2 observer = new u60.i_2(resultHandler, errorHandler);
        results.d(observer);
        final n60.c_2[] subscriptions = {observer};
        this.disposables.addAll(subscriptions);
    }

    /**
     * Startup form (kind 0): starts with the environment field, region name, option buttons and
     * terms toggle hidden until handleAction commands show them. The manual toggle starts as TRUE
     * and the auto entry field with the enabled label, the same pairing FormBinder kind 0 keeps
     * when the toggle changes.
     */
    public FormPresenter(final RideStateHolder rideStateHolder, final EventSource eventSource, final m60.s_2 scheduler) {
        super(enterKind(0, rideStateHolder), eventSource, scheduler);
        KIND_IN_CONSTRUCTION.remove();
        this.kind = 0;
        ((FormState)this.presenter).environmentField.setVisible(false);
        ((FormState)this.presenter).regionNameField.setVisible(false);
        ((FormState)this.presenter).autoEntryToggle.setValue(this.session.getSettings().enabledLabel());
        ((FormState)this.presenter).manualEntryToggle.setValue(Boolean.TRUE);
        ((FormState)this.presenter).primaryOptionButton.setVisible(false);
        ((FormState)this.presenter).secondaryOptionButton.setVisible(false);
        ((FormState)this.presenter).acceptTermsToggle.setVisible(false);
    }
}
