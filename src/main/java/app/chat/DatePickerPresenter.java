package app.chat;

import animation.EnterAnimation;

import app.order3.EnumPairFactory;

import app.di.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Presents a date picker. selectedDate is the preselected day in epoch milliseconds; dispatch
 * queues an action for the picker view, which takes the queue with drainActions when it binds.
 */
public final class DatePickerPresenter {
    public final AppComponent component;
    public EnumPairFactory factory;
    public long selectedDate;
    public EnterAnimation enterAnimation;
    private final List<Object[]> actions = new ArrayList<>();

    public DatePickerPresenter(AppComponent component) {
        this.component = component;
    }

    public final void dispatch(Object action, Object value) {
        actions.add(new Object[] {action, value});
    }

    /** The queued actions as action and value pairs, oldest first; the queue is emptied. */
    public final List<Object[]> drainActions() {
        List<Object[]> taken = new ArrayList<>(actions);
        actions.clear();
        return taken;
    }
}
