/*
 * Wires the working-radius screen. createState builds a WorkingRadiusState holding five view
 * handles. bind merges the four step relays and the state's exit and save handles into one
 * ActionStream of WorkingRadiusAction values. handleEvent writes WorkingRadiusUpdate payloads back
 * into the state's handles. bind reads this.binder as the state built by createState, so that
 * state must be in place first, and the public relays let StateEmitter feed the stream.
 */
package app.radius.presenter;

import app.ui.actions.WorkingRadiusAction;

import app.ui.events.RadiusEvent;
import app.ui.events.WorkingRadiusUpdate;

import app.stream.ActionStream;

import app.relay.ActionRelay;

import ui.BaseBinder;
import ui.SimpleScreen;
import ui.TextField2;
import ui.SwitchScreen;

import app.binding.ActionBinder;

import app.presentation.StatePresenter;

import app.state.PresenterHost;
import app.bus.TypedEvent;

import query.filter.BinaryFactory;

import app.presentation.binding.ActivityViewLookup;

public final class WorkingRadiusPresenter extends StatePresenter {

    public ActionRelay startDecreasingRelay;

    public ActionRelay startIncreasingRelay;

    public ActionRelay stopDecreasingRelay;

    public ActionRelay stopIncreasingRelay;

    @Override
    public final ActionStream bind() {
        // Each bind makes fresh relays, and a StateEmitter reads these fields only when it runs,
        // so it signals the relays from the latest bind.
        startIncreasingRelay = new ActionRelay();
        stopIncreasingRelay = new ActionRelay();
        startDecreasingRelay = new ActionRelay();
        stopDecreasingRelay = new ActionRelay();
        ActionBinder delegate = new ActionBinder(this, new BinaryFactory(28));
        // The four relays are paired one-to-one with the matching start and stop action constants.
        delegate.subscribeWithEnum(startIncreasingRelay, WorkingRadiusAction.START_INCREASING_WORKING_RADIUS);
        delegate.subscribeWithEnum(stopIncreasingRelay, WorkingRadiusAction.STOP_INCREASING_WORKING_RADIUS);
        delegate.subscribeWithEnum(startDecreasingRelay, WorkingRadiusAction.START_DECREASING_WORKING_RADIUS);
        delegate.subscribeWithEnum(stopDecreasingRelay, WorkingRadiusAction.STOP_DECREASING_WORKING_RADIUS);
        // This cast fails unless binder holds the WorkingRadiusState from createState.
        WorkingRadiusState state = (WorkingRadiusState) this.binder;
        // Exit and save are sourced from the state's view handles, not from relays.
        delegate.subscribeOnScheduler(state.exitSubject, WorkingRadiusAction.EXIT);
        delegate.subscribeOnScheduler(state.saveSubject, WorkingRadiusAction.SAVE_WORKING_RADIUS);
        return delegate.asFlowable();
    }

    @Override
    public final BaseBinder createState() {
        WorkingRadiusState state = new WorkingRadiusState(this);
        state.exitSubject = new SimpleScreen(state, new ActivityViewLookup(6));
        state.saveSubject = new SimpleScreen(state, new ActivityViewLookup(7));
        // These three handles are what handleEvent updates: the radius text goes to the text
        // field, and visibility goes to the two switches.
        state.increaseStartSubject = new TextField2(state, new ActivityViewLookup(8));
        state.increaseStopSubject = new SwitchScreen(state, new ActivityViewLookup(9));
        state.decreaseStartSubject = new SwitchScreen(state, new ActivityViewLookup(10));
        return state;
    }

    // Applies a state update to the field chosen by the key's ordinal.
    @Override
    public final void handleEvent(TypedEvent event) {
        // An update of any other event subtype makes this cast throw.
        TypedEvent event2 = (WorkingRadiusUpdate) event;
        Enum action = event2.type;
        Object obj = event2.payload;
        // Dispatch follows RadiusEvent declaration order: 0 sets the radius text, and 1 and 2
        // set visibility. Later keys are ignored.
        int ordinal = ((RadiusEvent) action).ordinal();
        BaseBinder current = this.binder;
        switch (ordinal) {
            case 0:
                // A null payload fails here on unboxing; a payload of 5L, for example, is
                // formatted and set as the field's text.
                Long radius = (Long) obj;
                String text = RadiusFormatter.getInstance(null).format(radius.longValue());
                ((WorkingRadiusState) current).increaseStartSubject.setText(text);
                return;
            case 1:
                ((WorkingRadiusState) current).increaseStopSubject.setVisible((Boolean) obj);
                return;
            case 2:
                ((WorkingRadiusState) current).decreaseStartSubject.setVisible((Boolean) obj);
                return;
            default:
                return;
        }
    }

    public WorkingRadiusPresenter(PresenterHost host) {
        super(host);
    }
}
