/*
 * Drives the offers screen. createPresenter builds an OffersState and its view-model parts, each
 * with its own EventHandler. createStateStream creates eventSubject and merges the state's
 * streams, tagged with SettingsAction values, together with eventSubject and the dialog stream,
 * into one flowable. handleAction turns OffersEvent values into view updates: offline and preorder
 * toggles, filter options, the day-grouped job list, dialogs, and the current distance unit.
 */
package offers;

import app.ui.actions.SettingsAction;

import alerts.Alerts;

import api.TimeZoneInfo;

import booking.BookingDetails;

import app.dialog.ActionResult;
import app.dialog.ActionStyle;

import app.order2.EventSupplier;

import app.payment3.Rx;

import dialogactions.DialogAction;

import app.core.Dependencies;
import app.bus.Event;

import dialogs.AlertBuilder;
import dialogs.Alert;

import events.FilterEvent;
import events.OffersEvent;
import events.OffersEventType;

import app.payment.screens.LongExtractor;

import app.factory2.ComposerFactory;

import app.driver.flow.SwitchSupplier;

import app.booking.MappingFunction;

import app.units.MeasurementUnit;

import handlers.EventHandler;

import app.holder.MultiHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import jobs.Job;

import labels.LabelFormatter;

import mapping.Mapper;

import operators.MapOperator;

import app.driver.flow.BaseController;
import app.driver.flow.BasePresenter;

import reactive.Stream;

import app.session2.RideStateHolder;

import streams.EventStream;

import ui.BaseBinder;
import ui.LabelScreen;
import ui.TripStream;
import ui.SectionedListScreen;
import ui.TextField2;
import ui.ViewModelSubjects;

import app.money.SortedList;
import app.money.StringTrimmer;

public final class OffersPresenter extends BaseController {

    /**
     * Formats the pickup and drop-off locations into labels for OfferListBinder.bindItem.
     */
    public LabelFormatter labelFormatter;
    /**
     * Distance unit last received through handleAction case 8; bindItem passes it to
     * getDistanceLocalizator.
     */
    public MeasurementUnit pendingState;
    /** The router the offers page opens the main screens through (its screen sets it). */
    public app.routing.Router router;
    /**
     * OfferResponder posts accept and reject events here, and createStateStream subscribes the
     * holder to it, so those clicks feed back into the same stream.
     */
    public subjects.EventSubject eventSubject;

    public OffersPresenter(Dependencies dependencies) {
        super(dependencies);
    }

    /** The icons of the page, by name from the app's icon provider. */
    public OffersTheme getTheme() {
        return new OffersTheme(this.iconProvider);
    }

    @Override
    public final m60.m createStateStream() {
        // A new subject is made on every call, and OfferResponder reads this field when it runs.
        this.eventSubject = new subjects.EventSubject();
        MultiHolder holder = new MultiHolder(this, new ComposerFactory(13));
        // Relies on createPresenter having produced an OffersState with preorderSwitch, filterPanel
        // and emptyState set.
        OffersState state = (OffersState) this.presenter;
        
        // Each source is paired with the SettingsAction it is tagged with: screen state as EXIT
        // and the preorder switch as ENABLE_PREORDERS_WHEN_OFFLINE.
        holder.subscribeOnScheduler(state.screenState, SettingsAction.EXIT);
        holder.subscribeToStream(state.preorderSwitch, SettingsAction.ENABLE_PREORDERS_WHEN_OFFLINE);
        
        EventStream filterSubject = state.filterPanel.changes;
        Mapper mapper = new Mapper(25);
        filterSubject.getClass();
        // Filter changes pass through a MapOperator with this Mapper before being wrapped, then
        // subscribe as SET_FILTER with their own EventHandler.
        Stream filterStream = Rx.wrap(new MapOperator(filterSubject, mapper, 1));
        holder.subscribeWithMapping(filterStream, SettingsAction.SET_FILTER, new EventHandler(22));
        
        EventStream stateStream = state.emptyState.dataSubject;
        holder.subscribeWithMapping(stateStream, SettingsAction.SHOW_JOB_DETAILS, new EventHandler(23));
        // These two are added without a SettingsAction tag.
        holder.addSubscription(this.eventSubject);
        holder.addSubscription(state.tripStream.events);
        
        return holder.asFlowable();
    }

    @Override
    public final ui.Presenter createPresenter() {
        // Assigns every OffersState field, including the ones createStateStream reads later.
        OffersState state = new OffersState(this);
        
        // Each part gets an EventHandler with a distinct number from 15 through 21;
        // createStateStream uses 22 and 23.
        EventHandler head = new EventHandler(15);
        state.headerList = new TextField2(state, head);
        
        EventHandler item = new EventHandler(16);
        state.itemList = new TextField2(state, item);
        
        EventHandler pref = new EventHandler(17);
        state.preorderSwitch = state.createFlagProperty(pref);
        
        EventHandler filter = new EventHandler(18);
        state.filterPanel = new ViewModelSubjects(state, filter);
        
        EventHandler list = new EventHandler(19);
        state.jobsList = new LabelScreen(state, list);
        
        EventHandler pending = new EventHandler(20);
        state.pendingList = new TextField2(state, pending);
        
        EventHandler sectioned = new EventHandler(21);
        state.emptyState = new SectionedListScreen(state, sectioned);
        
        return state;
    }

    @Override
    public final void handleAction(Event bus) {
        // Every Event here must be an OffersEvent whose type is an OffersEventType; what the
        // payload holds depends on the case.
        Enum eventType = ((OffersEvent) bus).type;
        Object payload = ((OffersEvent) bus).payload;
        RideStateHolder session = this.session;
        ui.Presenter state = this.presenter;
        ActionStyle style = ActionStyle.PRIMARY;
        
        // Cases follow the OffersEventType ordinal order, so reordering that enum changes which
        // branch runs. Ordinals above 8 do nothing.
        switch (((OffersEventType) eventType).ordinal()) {
            case 0: {
                // Case 0: the offline toggle takes the Boolean as is, and the preorder switch is
                // active only when it is false.
                boolean isPreorder = ((Boolean) payload).booleanValue();
                OffersState offers = (OffersState) state;
                offers.panelState.offlineToggle.update((Boolean) payload);
                offers.preorderSwitch.setActive(!isPreorder);
                break;
            }

            case 1:
                ((OffersState) state).preorderSwitch.setChecked((Boolean) payload);
                break;

            case 2: {
                FilterEvent filter = (FilterEvent) payload;
                ((OffersState) state).filterPanel.setOptions(StringTrimmer.mapList(filter.filters, new MappingFunction(5, this, filter)));
                break;
            }

            case 3: {
                Collection items = (Collection) payload;
                boolean empty = items.isEmpty();
                OffersState offers = (OffersState) state;
                // Case 3: sections show only when there are jobs, while jobsList and pendingList
                // show only when there are none, so the two views never show together.
                offers.emptyState.setShown(!empty);
                
                SectionedListScreen sectionedList = offers.emptyState;
                // Sections are ordered in a SortedList by a long key from LongExtractor, and the
                // map keeps one list per day key.
                Comparator cmp = Comparator.comparingLong(new LongExtractor(5));
                SortedList sorter = new SortedList(cmp);
                HashMap map = new HashMap();
                
                // Groups the jobs by their local day.
                for (Job job : (Collection<Job>) items) {
                    TimeZoneInfo dt = ((BookingDetails) job).timeZone();
                    long t = dt != null ? dt.offsetMillis : 0;
                    // Example: offset 3600000 with scheduledAt 86000000 gives 89600000 / 86400000
                    // = day 1, whereas the UTC time alone would be day 0.
                    long day = (t + ((BookingDetails) job).scheduledAt()) / 86400000;
                    // computeIfAbsent calls the MappingFunction only for a day that has no list
                    // yet.
                    List list = (List) map.computeIfAbsent(day, new MappingFunction(4, sorter, job));
                    // Every JobItem gets its own SwitchSupplier bound to this presenter, which
                    // supplies its countdown formatter.
                    list.add(new JobItem(job, new SwitchSupplier(this, 20)));
                }
                
                // The sections come from the sorter's items, cast to ArrayList, not from the map.
                sectionedList.setSections((ArrayList) sorter.items);
                offers.jobsList.setVisible(empty);
                offers.pendingList.setShown(empty);
                break;
            }

            case 4: {
                BasePresenter presenter = (OffersState) state;
                // Case 4: calls dismiss on the dialog stream first, then shows a confirm dialog
                // with confirm, cancel and a neutral cancel.
                presenter.tripStream.dismiss();
                
                AlertBuilder info = new AlertBuilder(2);
                info.title = this.strings().dialogTitle();
                info.message = this.strings().dialogMessage();
                info.setPositive(new EventSupplier(21), this.strings().confirmLabel());
                info.setNegative(new EventSupplier(22), session.getSettings().cancel());
                info.setNeutral(new EventSupplier(22), session.getSettings().cancel());
                
                Alert screen = info.build();
                presenter.tripStream.show(screen);
                break;
            }

            // Cases 5 and 6 show a single OK alert with no title; they differ only in the notice
            // or warning message.
            case 5: {
                TripStream pager = ((OffersState) state).tripStream;
                EventSupplier action = new EventSupplier(22);
                String btnText = session.getSettings().ok();
                
                DialogAction btn = new DialogAction(action, new ActionResult(btnText, style));
                
                Alerts.show(null, this.strings().noticeMessage(), btn, pager);
                break;
            }

            case 6: {
                TripStream pager2 = ((OffersState) state).tripStream;
                EventSupplier action2 = new EventSupplier(22);
                String btnText2 = session.getSettings().ok();
                
                DialogAction btn2 = new DialogAction(action2, new ActionResult(btnText2, style));
                
                Alerts.show(null, this.strings().warningMessage(), btn2, pager2);
                break;
            }

            // Case 7: an error dialog with a title but no message, offering retry as neutral and
            // OK as positive.
            case 7: {
                AlertBuilder errInfo = new AlertBuilder(2);
                errInfo.setNeutral(new EventSupplier(20), session.getSettings().retry());
                errInfo.title = this.strings().errorTitle();
                errInfo.setPositive(new EventSupplier(22), session.getSettings().ok());
                
                Alert finalScreen = errInfo.build();
                OffersState finalPresenter = (OffersState) state;
                finalPresenter.tripStream.show(finalScreen);
                break;
            }

            case 8:
                // Case 8: nothing is rebound here, so rows pick up the new unit on their next
                // bind.
                this.pendingState = (MeasurementUnit) payload;
                break;
        }
    }
}
