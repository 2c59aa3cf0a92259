/*
 * Drives a channel-selection screen where the user ticks channels into a pending set and then
 * saves or closes. onStart subscribes to navigator changes and hands them to ChannelSelectCallback
 * mode 0. onEvent redraws the list after each toggle with the loaded channels, selectedIds and
 * pendingIds. On save, if pendingIds equals channelFilter the screen just finishes with dismissed
 * true. Otherwise it shows progress and sends an updateSettings request whose channel list is
 * pendingIds, finishing through ShowProgressTask mode 1 when the request completes. initState must
 * run before a save, because the save reads the service out of channelRepo.
 */
package app.order3;

import app.api.ItemState;
import app.api.SettingsRequest;
import app.channels.ChannelsService;
import app.di.AppComponent;
import app.driver.flow.BaseController;
import app.errors.ErrorConsumer;
import app.interactors.IndexedHolder;
import app.model.Channel;
import app.rx.CompletableTask;
import app.rx.Stream;
import app.rx.functions.Callbacks;
import app.rx.functions.TaggedHolder;
import observers.CallbackObserver;
import observers.LambdaObserver;
import app.payment3.Rx;
import operators.CompletableOperator;
import app.money.ValuePair;
import app.text.TextResources;
import app.ui.actions.ChannelAction;
import app.ui.actions.AddressPickEvent;
import app.bus.Event;
import locationpolicy.LocationPolicyPresenter;
import app.viewstate.ChannelEvent;
import app.viewstate.ChannelsEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class ChannelSelectPresenter extends AbstractOrderScreen {
    public IndexedHolder channelRepo;
    public ItemState channels;
    public boolean dismissed;
    public List selectedIds;
    public Set pendingIds;
    public Set channelFilter;

    public ChannelSelectPresenter(AppComponent screenScope, boolean z) {
        super(screenScope);
        // pendingIds and channelFilter start as one shared empty set, so a save before either is
        // replaced finds them equal and finishes without a request.
        this.selectedIds = Collections.EMPTY_LIST;
        Set set = Collections.EMPTY_SET;
        this.pendingIds = set;
        this.channelFilter = set;
        this.messagesState = new EnumPairFactory(6);
        // The constructor flag goes straight to the view as SHOW_BACK_AS_CROSS.
        setViewState(ChannelEvent.SHOW_BACK_AS_CROSS, Boolean.valueOf(z));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Stream changes = this.navigator.observeChanges();
        ChannelSelectCallback callback = new ChannelSelectCallback(this, 0);
        ErrorConsumer errorHandler = Callbacks.ON_ERROR;
        // Navigator changes go to ChannelSelectCallback mode 0 and errors go to the shared
        // Callbacks.ON_ERROR handler; the observer is added to disposables so it is disposed with
        // the screen's other subscriptions.
        LambdaObserver observer = new LambdaObserver(callback, errorHandler);
        changes.subscribe(observer);
        this.disposables.addAll(observer);
    }

    @Override
    public final void initState(di.ScreenComponent appComponent) {
        this.navigator = appComponent.navigator();
        this.registry = appComponent.registry();
        // The channels service is wrapped twice here; the save path unwraps it again through
        // holder.value and then TaggedHolder.value.
        this.channelRepo = new IndexedHolder(new TaggedHolder(appComponent.apiModule.channels(), 20), 13);
    }

    @Override
    public final void onEvent(Event event) {
        AddressPickEvent addressPickEvent = (AddressPickEvent) event;
        // ChannelAction ordinal 0 closes without saving, 1 toggles one channel, 2 saves, and any
        // other ordinal is ignored.
        int ordinal = ((ChannelAction) addressPickEvent.type).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                // Set equality compares contents, so a pending set that holds the same channels as
                // the filter skips the network call even if it is a different instance.
                if (this.pendingIds.equals(this.channelFilter)) {
                    this.dismissed = true;
                    finish();
                    return;
                }
                setViewState(ChannelEvent.SHOW_PROGRESS, Boolean.TRUE);
                IndexedHolder holder = this.channelRepo;
                Set set = this.pendingIds;
                ChannelsService channelsService = (ChannelsService) ((TaggedHolder) holder.value).value;
                // The current settings request is copied so only its channels field changes; the
                // list follows the pending set's iteration order.
                SettingsRequest settingsRequest = channelsService.settingsState().copyRequest();
                settingsRequest.channels = new ArrayList<>(set);
                CompletableTask update = channelsService.client.api.updateSettings(settingsRequest);
                ShowProgressTask showProgressTask = new ShowProgressTask(this, 0);
                // The update is wrapped with ShowProgressTask mode 0, which sets SHOW_PROGRESS
                // back to false.
                CompletableTask withProgress = Rx.onCompletable(new CompletableOperator(3, update, showProgressTask));
                ShowProgressTask showProgressTask2 = new ShowProgressTask(this, 1);
                ChannelSelectCallback errorCallback = new ChannelSelectCallback(this, 1);
                // On completion ShowProgressTask mode 1 marks the screen dismissed and finishes
                // it; errors go to ChannelSelectCallback mode 1 instead.
                CallbackObserver observer = new CallbackObserver(0, errorCallback, showProgressTask2);
                withProgress.subscribe(observer);
                this.disposables.addAll(observer);
                return;
            }
            // The payload pairs the Channel (first) with its new checked state as a Boolean
            // (second); true adds it to the pending set and false removes it.
            ValuePair change = (ValuePair) addressPickEvent.payload;
            Object checked = change.second;
            Object item = change.first;
            if ((Boolean) checked) {
                this.pendingIds.add((Channel) item);
            } else {
                this.pendingIds.remove(item);
            }
            // Every toggle sends a whole new ChannelsEvent rather than a delta, so the view always
            // gets the full channel, selected and pending state together.
            ChannelsEvent channelsEvent = new ChannelsEvent(this.channels, this.selectedIds, this.pendingIds);
            setViewState(ChannelEvent.SHOW_CHANNELS, channelsEvent);
            return;
        }
        // Closing without saving finishes with dismissed false, which tells it apart from a save
        // that finishes with dismissed true.
        this.dismissed = false;
        finish();
    }

    @Override
    public final ui.ScreenView createView() {
        LocationPolicyPresenter channelsController = new LocationPolicyPresenter(viewContext(), 0);
        TextResources text = channelsController.getTexts();
        locationpolicy.LocationPolicyScreen channelsView = (locationpolicy.LocationPolicyScreen) channelsController.binding;
        channelsView.headerText.setValue(text.channelsTitle());
        channelsView.changesText.setValue(text.channelsSubtitle());
        // The options list click handler receives the controller and the same texts used for the
        // header, subtitle and button.
        channelsView.optionsList.setOnClick(new ChannelsClick(27, channelsController, text));
        channelsView.saveButton.setValue(text.channelsButton());
        return channelsController;
    }
}
