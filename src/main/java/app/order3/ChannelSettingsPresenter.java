/*
 * Runs a settings screen whose main action either sends a request to the session repository or
 * lets the user pick one of viewState.items. onStart subscribes to the session stream through
 * PriceSummaryHandler mode 0. handleAction picks a path by the event's enum index. Index 1 always
 * opens the picker; index 0 sends a request directly when viewState.enabled is set, applies the
 * only needed item when items are present, and falls back to the picker when there are none.
 * Picker results and request results each go to their own PriceSummaryHandler modes. handleAction
 * reads viewState, so viewState must already be assigned when an action arrives.
 */
package app.order3;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.api.ChannelSettings;
import app.di.AppComponent;
import app.driver.flow.BaseController;
import app.errors.ErrorConsumer;
import app.bus.TypedEvent;
import app.factory.ListViewSupplier;
import app.factory.ScreenContext;
import app.factory.ScreenSupplier;
import app.mapping.ResultMapper;
import app.model.SettingsItem;
import app.address.AddressFormatter;
import app.payment4.PaymentRepository;
import app.pipeline2.DeferredAction;
import app.launcher.ScreenLauncher;
import app.rx.MaybeTask;
import app.rx.SingleTask;
import app.rx.Stream;
import disposables.DisposableBag;
import app.rx.functions.Callbacks;
import app.rx.functions.EmptyAction;
import app.rx.maybe.MaybeMapping;
import observers.LambdaObserver;
import app.payment3.Rx;
import operators.SingleActionHook;
import app.session.SessionSource;
import app.text.TextResources;
import app.ui.actions.MinimalExitAction;
import app.ui.actions.NoteEvent;
import app.bus.Event;
import app.util.EnumIndex;
import app.vehicleinfo.VehicleInfoPresenter;
import app.vehicleinfo.VehicleInfoState;

import java.util.ArrayList;

public final class ChannelSettingsPresenter extends AbstractOrderScreen {
    public TextResources chatRepository;
    public SessionSource sessionSource;
    public ScreenContext channelStore;
    public AddressFormatter navigator2;
    public ChannelSettings viewState;

    public ChannelSettingsPresenter(AppComponent screenScope) {
        super(screenScope);
        // What it tells its view (the vehicle info controller, which takes screen actions).
        argFactory = (type, value) -> new screen.Action((Enum) type, value) { };
    }

    @Override
    public final void onStart() {
        super.onStart();
        Stream sessionStream = this.sessionSource.observeSession();
        PriceSummaryHandler callback = new PriceSummaryHandler(this, 0);
        ErrorConsumer errorHandler = Callbacks.ON_ERROR;
        LambdaObserver observer = new LambdaObserver(callback, errorHandler);
        // Session updates go to PriceSummaryHandler mode 0; the observer joins disposables so it
        // ends with the screen.
        sessionStream.subscribe(observer);
        this.disposables.addAll(observer);
    }

    @Override
    public final void initState(di.ScreenComponent appComponent) {
        this.navigator = appComponent.navigator();
        this.registry = appComponent.registry();
        this.chatRepository = (TextResources) appComponent.textsProvider.get();
        this.sessionSource = appComponent.sessionSource();
        ScreenContext screenContext = appComponent.screens.screenContext();
        ld_2.a(screenContext);
        // The screen context is kept because its router opens the item picker in both picker paths
        // of handleAction.
        this.channelStore = screenContext;
        this.navigator2 = (AddressFormatter) appComponent.addressFormatterProvider.get();
    }

    public final void handleAction(TypedEvent event) {
        EmptyAction emptyAction = Callbacks.EMPTY_ACTION;
        ErrorConsumer errorHandler = Callbacks.ON_ERROR;
        // Index 0 is the main action, index 1 opens the picker, and any other index is ignored.
        int index = EnumIndex.indexOf(event.type);
        DisposableBag disposableBag = this.disposables;
        if (index != 0) {
            if (index != 1) {
                return;
            }
            ScreenContext screenContext = this.channelStore;
            ArrayList arrayList = this.viewState.items;
            // The picker lists viewState.items; the context's router is cast to ScreenLauncher to
            // open it on top of this screen.
            ListViewSupplier listViewSupplier = new ListViewSupplier(screenContext, arrayList, 4);
            ScreenSupplier screenSupplier = new ScreenSupplier(screenContext, 4);
            MaybeTask screenResult = ((ScreenLauncher) screenContext.router).open(this, listViewSupplier, screenSupplier);
            ResultMapper resultMapper = new ResultMapper(17);
            // If the picker completes empty, emptyAction runs and nothing changes. A mapped result
            // goes to PriceSummaryHandler mode 1.
            disposableBag.addAll(Rx.onMaybe(new MaybeMapping(screenResult, resultMapper, 0)).subscribe(new PriceSummaryHandler(this, 1), errorHandler, emptyAction));
            return;
        }
        // With enabled set, the repository request carries FALSE and no item, passes through
        // PriceSummaryHandler mode 4 and DeferredAction mode 3, and its result goes to mode 5.
        if (this.viewState.enabled) {
            SingleTask request = ((PaymentRepository) this.sessionSource.repository).request(Boolean.FALSE, null);
            PriceSummaryHandler callback = new PriceSummaryHandler(this, 4);
            SingleTask withCallback = Rx.onSingle(new SingleActionHook(request, callback, 1));
            DeferredAction deferredAction = new DeferredAction(this, 3);
            disposableBag.addAll(Rx.onSingle(new SingleActionHook(withCallback, deferredAction, 2)).subscribe(new PriceSummaryHandler(this, 5), errorHandler));
            return;
        }
        ArrayList items = this.viewState.items;
        // A null or empty list falls through to the picker below; otherwise the first item is
        // applied without asking. For example, with items [a, b] the request is sent for a and b
        // is never shown.
        if (items != null && !items.isEmpty()) {
            applySelection((SettingsItem) this.viewState.items.get(0));
            return;
        }
        ScreenContext screenContext2 = this.channelStore;
        ArrayList arrayList2 = this.viewState.items;
        ListViewSupplier listViewSupplier2 = new ListViewSupplier(screenContext2, arrayList2, 4);
        ScreenSupplier screenSupplier2 = new ScreenSupplier(screenContext2, 4);
        MaybeTask screenResult2 = ((ScreenLauncher) screenContext2.router).open(this, listViewSupplier2, screenSupplier2);
        ResultMapper resultMapper2 = new ResultMapper(17);
        // This is the same picker chain as index 1: an empty result runs emptyAction, and a mapped
        // result goes to PriceSummaryHandler mode 1.
        disposableBag.addAll(Rx.onMaybe(new MaybeMapping(screenResult2, resultMapper2, 0)).subscribe(new PriceSummaryHandler(this, 1), errorHandler, emptyAction));
    }

    public final void applySelection(SettingsItem item) {
        // The request carries TRUE and the chosen item, passes through PriceSummaryHandler mode 2
        // and DeferredAction mode 3, and its result goes to mode 3.
        SingleTask request = ((PaymentRepository) this.sessionSource.repository).request(Boolean.TRUE, item);
        PriceSummaryHandler callback = new PriceSummaryHandler(this, 2);
        SingleTask withCallback = Rx.onSingle(new SingleActionHook(request, callback, 1));
        DeferredAction deferredAction = new DeferredAction(this, 3);
        this.disposables.addAll(Rx.onSingle(new SingleActionHook(withCallback, deferredAction, 2)).subscribe(new PriceSummaryHandler(this, 3), Callbacks.ON_ERROR));
    }

    @Override
    public final void onEvent(Event event) {
        // Only MinimalExitAction ordinal 0 closes the screen; every other ordinal is ignored.
        if (((MinimalExitAction) ((NoteEvent) event).type).ordinal() != 0) {
            return;
        }
        finish();
    }

    @Override
    public final BaseController createView() {
        // The view gets the left-arrow icon as its navigation icon.
        VehicleInfoPresenter vehicleInfoPresenter = new VehicleInfoPresenter(viewContext());
        ((VehicleInfoState) vehicleInfoPresenter.binding).navigationIcon.setValue(vehicleInfoPresenter.icons.get("ARROW_LEFT"));
        return vehicleInfoPresenter;
    }
}
