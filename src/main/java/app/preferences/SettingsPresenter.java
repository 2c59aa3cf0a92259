/*
 * Drives the settings screen: it keeps the push and email flags, builds a DialogHost binder with
 * its two loaders, and merges the screen's streams into one. createBinder must have run before
 * createStream, because createStream casts binder to DialogHost and reads itemLoader. handleEvent
 * sets the flags from toggle actions and mirrors them into the binder's checked states. On submit
 * it sends the settings' value and extra, plus the push and email values for the flags that are
 * on.
 */
package app.preferences;

import callbacks.DisposableHandle;

import app.binding.FieldSupplier;

import java.util.List;

import app.payment3.Rx;

import reactive.LifecycleState;
import reactive.Single;

import stream.StateStream;

import params.ParamsBuilder;

import ui.BaseBinder;
import ui.ItemLoader;
import ui.TextField2;

import app.holder.MultiHolder;

import actions.ActionType;
import actions.ActionEvent;

import operators.FilteredSource;
import operators.MappedSource;

import app.event.CompanySelectionEvent;

import functions.ObjectPredicate;

import app.consumers.SwitchBiFunction;
import app.consumers.SwitchFunction;
import app.consumers.SwitchSupplier;

import presenter.ScreenPresenter;

import screen.Event;

import screenmodel.ScreenModel;

import app.session2.RideStateHolder;

public final class SettingsPresenter extends ScreenPresenter {

    /**
     * BooleanFlagPredicate reads this for each arriving item, so a change moves later items
     * between the two filtered branches; it is false until an action sets it.
     */
    public boolean pushEnabled;
    public boolean emailEnabled;

    @Override
    public final Single createStream() {
        // Gathers every subscription below; asFlowable turns them into the screen's one merged
        // stream.
        MultiHolder holder = new MultiHolder(this, new SwitchBiFunction(1));

        DialogHost host = (DialogHost) binder;

        // Both streams read the same source and are split by the current push flag
        StateStream pushStream = host.screenState.changes;
        // This mode-0 predicate and the mode-1 one below are complements, so each change reaches
        // exactly one branch, decided per item rather than once at subscription.
        ObjectPredicate pushPred = new BooleanFlagPredicate(this, 0);
        Single filtered = Rx.wrapSingle(new FilteredSource(pushStream, pushPred, 5));
        holder.addSubscription(Rx.wrapSingle(new MappedSource(filtered, new DisposableHandle(8), 3)));

        pushStream = host.screenState.changes;
        pushPred = new BooleanFlagPredicate(this, 1);
        filtered = Rx.wrapSingle(new FilteredSource(pushStream, pushPred, 5));
        holder.addSubscription(Rx.wrapSingle(new MappedSource(filtered, new DisposableHandle(9), 3)));

        holder.subscribeOnScheduler(host.model, CompanySelectionEvent.LOGOUT_ACCOUNT);

        StateStream itemStream = host.itemLoader.selection;
        SwitchFunction fn = new SwitchFunction(19);
        holder.subscribeWithMapping(itemStream, CompanySelectionEvent.COMPANY_SELECTED, fn);

        holder.addSubscription(host.tripStream.events);

        return holder.asFlowable();
    }

    @Override
    public final BaseBinder createBinder() {
        DialogHost dialogHost = new DialogHost(this);

        SwitchFunction cardsSwitch = new SwitchFunction(17);
        dialogHost.cardsLoader = new TextField2(dialogHost, cardsSwitch);

        SwitchFunction hintSwitch = new SwitchFunction(18);
        dialogHost.itemLoader = new ItemLoader(dialogHost, hintSwitch);

        return dialogHost;
    }

    @Override
    public final void handleEvent(Event event) {
        ActionEvent ev = (ActionEvent) event;
        Object type = ev.type;
        Object data = ev.data;

        // Branches on the action's ordinal, so reordering the ActionType constants changes which
        // case runs; ordinals above 5 do nothing.
        switch (((ActionType) type).ordinal()) {
            case 0:
                ((DialogHost) this.binder).stateStream.show(new FieldSupplier(this.config.getSettings(), 1));
                break;
            case 1:
                ((DialogHost) this.binder).stateStream.hide();
                break;
            case 2:
                // Unboxes the payload as a Boolean, so a null payload throws before anything
                // changes; the flag is stored before it is mirrored into the checked state.
                pushEnabled = (boolean) data;
                ((DialogHost) this.binder).screenState.checkedState.set(pushEnabled);
                break;
            case 3:
                emailEnabled = (boolean) data;
                ((DialogHost) this.binder).model.checkedState.set(emailEnabled);
                break;
            case 4:
                // Value and extra are always sent; push and email values are added only for flags
                // that are on, so with both off only those two go out.
                ParamsBuilder paramsBuilder = new ParamsBuilder(2);
                paramsBuilder.value = this.config.getSettings().getValue();
                paramsBuilder.extra = this.config.getSettings().getExtra();

                if (this.pushEnabled) {
                    paramsBuilder.add(new SwitchSupplier(5), this.config.getSettings().getPushValue());
                }
                if (this.emailEnabled) {
                    paramsBuilder.add(new SwitchSupplier(6), this.config.getSettings().getEmailValue());
                }

                ((DialogHost) this.binder).tripStream.submit(paramsBuilder.build());
                break;
            case 5:
                ((DialogHost) this.binder).itemLoader.setItems((List) data);
                break;
        }
    }

    public SettingsPresenter(RideStateHolder config, ScreenModel screenModel, LifecycleState lifecycle) {
        super(config, screenModel, lifecycle);
    }
}
