/*
 * Shows a list of addresses built from sourceItems, with each entry's title and subtitle produced
 * by the injected AddressFormatter. initState supplies the formatter, the screen context, the
 * tracker and the session manager. createView sets up the HistoryController view, and onAttach
 * wires three event chains from that view to ActionHandler callbacks before sending the initial
 * hints. onEvent handles the close action, and it also opens another screen through the session's
 * launcher, whose result goes to ActionHandler kind 9.
 */
package app.order3;

import app.address.AddressFormatter;
import app.api.Suggestion;
import app.backend.BackendSettings;
import app.backend.ServiceBackendConfig;
import app.backend.UserSession;
import app.di.AppComponent;
import app.dispatch2.AppModule;
import app.dispatch9.MultiTypeHandler;
import app.driver.factory.ComponentFactory;
import app.driver.flow.BaseController;
import app.driver.history.HistoryController;
import app.factory.ScreenCallback;
import app.factory.ScreenContext;
import app.launcher.ScreenLauncher;
import app.list.AddressItem;
import app.model.Address;
import app.payment3.Rx;
import app.presentation.binding.ScreenViewModel;
import app.icons.IconProvider;
import window.ResultMapper;
import app.screen.ScreenHost;
import tracking.Tracker;
import app.ui.actions.AddressAction;
import app.ui.actions.YieldEvent;
import app.ui.events.AddressListEvent;
import app.widget.IconView;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemListFragment extends AbstractOrderScreen {
    /**
     * Cleared to null when the screen is closed by action ordinal 0.
     */
    public Address selectedItem;
    /**
     * The last list built by createItems; it is left unchanged when sourceItems is null.
     */
    public List items;
    /**
     * Addresses to show; null yields an empty list.
     */
    public List sourceItems;
    /**
     * Set in initState; createItems calls it three times for each address.
     */
    public AddressFormatter labelFormatter;
    public Tracker presenter;
    public ScreenContext session;
    /** The signed-in session's manager, which runs the requests that need a signed-in driver. */
    public sessions.SessionManager sessionManager;

    public ItemListFragment(AppComponent params) {
        super(params);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // The view is the HistoryController returned by createView, used here as a BaseController.
        BaseController controller = (BaseController) this.view;
        // First chain: events pass MultiFunctionAdapter stages 11, 7 and 8, then ActionHandler
        // kinds 4, 5, 6 and 7, and finally reach ActionHandler kind 8.
        m60.m single1 = controller.getEvents();

        MultiFunctionAdapter adapter1 = new MultiFunctionAdapter(11);
        single1.getClass();
        m60.m single2 = Rx.observable(new z60.d0_2(single1, adapter1, 3));

        MultiFunctionAdapter adapter2 = new MultiFunctionAdapter(7);
        single2.getClass();
        m60.m single3 = Rx.observable(new z60.c_2(single2, adapter2, 5));

        MultiFunctionAdapter adapter3 = new MultiFunctionAdapter(8);
        single3.getClass();
        m60.m single4 = Rx.observable(new z60.d0_2(single3, adapter3, 3));

        single4 = single4.h();

        ActionHandler handler1 = new ActionHandler(this, 4);
        p60.f_2 onError = r60.f_2.d;
        r60.c_2 onComplete = r60.f_2.c;

        single4.getClass();
        m60.m single5 = Rx.observable(new z60.s_2(single4, handler1, onError, onComplete));

        ActionHandler handler2 = new ActionHandler(this, 5);
        single5 = single5.y(handler2);

        ActionHandler handler3 = new ActionHandler(this, 6);
        single5.getClass();
        m60.m single6 = Rx.observable(new z60.s_2(single5, handler3, onError, onComplete));

        ActionHandler handler4 = new ActionHandler(this, 7);
        single6.getClass();
        m60.m single7 = Rx.observable(new z60.s_2(single6, handler4, onError, onComplete));

        ActionHandler handler5 = new ActionHandler(this, 8);
        p60.f_2 onFailure = r60.f_2.f;
        single7.getClass();
        u60.i_2 subscriber1 = new u60.i_2(handler5, onFailure);
        single7.d(subscriber1);

        // Second chain: adapters 9, 10, 12 and 13 feed ActionHandler kind 10 before the
        // subscription.
        m60.m single8 = controller.getEvents();

        MultiFunctionAdapter adapter4 = new MultiFunctionAdapter(9);
        single8.getClass();
        m60.m single9 = Rx.observable(new z60.d0_2(single8, adapter4, 3));

        MultiFunctionAdapter adapter5 = new MultiFunctionAdapter(10);
        single9.getClass();
        m60.m single10 = Rx.observable(new z60.c_2(single9, adapter5, 5));

        MultiFunctionAdapter adapter6 = new MultiFunctionAdapter(12);
        single10.getClass();
        m60.m single11 = Rx.observable(new z60.d0_2(single10, adapter6, 3));

        single11 = single11.h();

        MultiFunctionAdapter adapter7 = new MultiFunctionAdapter(13);
        single11.getClass();
        m60.m single12 = Rx.observable(new z60.c_2(single11, adapter7, 5));

        ActionHandler handler5_1 = new ActionHandler(this, 10);
        single12.getClass();
        m60.m single13 = Rx.observable(new z60.s_2(single12, handler5_1, onError, onComplete));

        single13.getClass();
        u60.i_2 subscriber2 = new u60.i_2(onError, onFailure);
        single13.d(subscriber2);

        // Third chain: adapters 14 and 15, then ActionHandler kinds 0, 1 and 2, ending in kind 3.
        m60.m single14 = controller.getEvents();

        MultiFunctionAdapter adapter8 = new MultiFunctionAdapter(14);
        single14.getClass();
        m60.m single15 = Rx.observable(new z60.d0_2(single14, adapter8, 3));

        MultiFunctionAdapter adapter9 = new MultiFunctionAdapter(15);
        single15.getClass();
        m60.m single16 = Rx.observable(new z60.c_2(single15, adapter9, 5));

        ActionHandler handler6 = new ActionHandler(this, 0);
        single16.getClass();
        m60.m single17 = Rx.observable(new z60.d0_2(single16, handler6, 3));

        ActionHandler handler7 = new ActionHandler(this, 1);
        single17 = single17.y(handler7);

        ActionHandler handler8 = new ActionHandler(this, 2);
        single17.getClass();
        m60.m single18 = Rx.observable(new z60.d0_2(single17, handler8, 1));

        ActionHandler handler9 = new ActionHandler(this, 3);
        single18.getClass();
        u60.i_2 subscriber3 = new u60.i_2(handler9, onFailure);
        single18.d(subscriber3);

        // All three subscriptions are kept in disposables with the screen's other subscriptions.
        disposables.d(new n60.c_2[]{subscriber1, subscriber2, subscriber3});

        // The chains are subscribed before the hints are sent. createItems also stores the built
        // list in items.
        this.sendValue(AddressListEvent.SHOW_HINTS, this.createItems());
    }

    @Override
    public final BaseController createView() {
        ScreenHost parentHost = this.getHost();
        AddressFormatter previewLoader = this.labelFormatter;
        HistoryController historyController = new HistoryController(parentHost, 1);
        // The controller gets the formatter through pendingDetail before its view model is
        // configured.
        historyController.pendingDetail = previewLoader;

        // On the view model, the message source is hidden, the screen gets a cross icon, the route
        // source gets the hint text and mode 321, and the option source gets the pin-on-map icon.
        ScreenViewModel vm = (ScreenViewModel) historyController.presenter;
        vm.messageSource.setVisible(false);
        ui.ClickableScreen crossIcon = vm.screenState;
        IconProvider viewOwner = historyController.iconProvider;
        crossIcon.setIcon(viewOwner.get("CROSS"));
        vm.routeSource.setText(historyController.getStrings().getHint());
        vm.routeSource.setMode(321);
        vm.listSource.setIcon(historyController.getStyles().getIcon());
        vm.optionSource.setIcon(viewOwner.get("IC_PIN_ON_MAP"));
        // Taps on the state source go to a MultiTypeHandler of kind 9 bound to this controller.
        MultiTypeHandler callback = new MultiTypeHandler(historyController, 9);
        vm.stateSource.setOnClick(callback);
        return historyController;
    }

    /**
     * Builds one AddressItem per address, with title and text both set to the formatted title and
     * nothing selected. For two addresses it returns two items and stores that list in items.
     */
    public final ArrayList createItems() {
        ArrayList itemViews = new ArrayList<>();
        List sourceList = this.sourceItems;
        if (sourceList != null) {
            Iterator iterator = sourceList.iterator();

            while(iterator.hasNext()) {
                Address d = (Address)iterator.next();
                Suggestion dataBox = new Suggestion();
                dataBox.title = this.labelFormatter.format(d).getTitle();
                dataBox.placeId = d.placeId;
                dataBox.text = this.labelFormatter.format(d).getTitle();
                dataBox.subtitle = this.labelFormatter.format(d).subtitle;
                dataBox.selected = false;
                itemViews.add(new AddressItem(dataBox));
            }

            this.items = itemViews;
        }

        return itemViews;
    }

    @Override
    public final void onEvent(app.bus.Event viewModel) {
        YieldEvent event = (YieldEvent) viewModel;
        AddressAction action = (AddressAction) event.type;
        int value = action.ordinal();
        // Only ordinals 0 and 2 are handled; all others are ignored.
        switch (value) {
            case 0 -> {
                this.selectedItem = null;
                this.finish();
            }
            case 2 -> {
                ScreenContext session1 = this.session;
                session1.getClass();
                ComponentFactory extraFactory = new ComponentFactory(3, session1, null);
                ScreenCallback builder = new ScreenCallback(session1, 14);
                // The launcher opens the new screen from this one, using a ComponentFactory and a
                // ScreenCallback of kind 14 on the session context.
                m60.h_2 root = ((ScreenLauncher) session1.launcher).open(
                    this,
                        extraFactory,
                        builder
                );

                // The result is mapped by ResultMapper 6 and handed to ActionHandler kind 9; the
                // subscription joins disposables.
                ResultMapper adapter = new ResultMapper(6);
                m60.h_2 single1 = Rx.maybe(new x60.p_2(root, adapter, 0));

                ActionHandler callback = new ActionHandler(this, 9);
                p60.f_2 onError = r60.f_2.f;
                r60.c_2 onComplete = r60.f_2.c;
                n60.c_2 subscription = single1.o(
                        callback,
                        onError,
                        onComplete
                );
                disposables.d(new n60.c_2[]{subscription});
            }
            default -> {
            }
        }
    }

    @Override
    public final void initState(di.ScreenComponent parentComponent) {
        // The formatter and session set here are read by createView, createItems and onEvent, so
        // this has to run first.
        this.navigator = parentComponent.navigator();
        this.registry = parentComponent.registry();

        AppModule module = parentComponent.appModule;

        ServiceBackendConfig config = (ServiceBackendConfig) module.configProvider.get();
        BackendSettings backendConfig = (BackendSettings) module.settingsProvider.get();
        UserSession session = (UserSession) module.sessionProvider.get();
        // The tracker is built from the backend config, the settings and the user session supplied
        // by the app module.
        this.presenter = new Tracker(config, backendConfig, session);

        ScreenContext parentContext = parentComponent.screens.screenContext();
        ld_2.a(parentContext);

        this.session = parentContext;
        this.sessionManager = parentComponent.core.sessionManager();
        this.labelFormatter = (AddressFormatter) parentComponent.addressFormatterProvider.get();
    }
}
