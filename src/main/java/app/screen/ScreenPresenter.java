package app.screen;

import animation.EnterAnimation;

import app.session2.RideStateHolder;

import java.util.function.BiFunction;

/**
 * The base of the presenters that run one screen. dispatch makes a view event from a type and a
 * value (with factory) and sends it on events; dismiss closes the screen (isClosing is set from
 * then on). pendingValue is the result the screen gives back when it closes.
 */
public abstract class ScreenPresenter implements app.model.Screen {
    public RideStateHolder rideState;
    public BiFunction factory;
    public final m70.h_2<Object> events = new m70.h_2<>();
    public final m70.b_2<Object> closed = m70.b_2.F(false);
    public boolean isClosing;
    public Object pendingValue;
    /** How the screen enters, as whoever opens it sets it; null leaves it to the presenter. */
    public EnterAnimation enterAnimation;

    public void dispatch(Enum type, Object value) {
        BiFunction eventFactory = factory;
        if (eventFactory == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " has no event factory for " + type);
        }
        events.onNext(eventFactory.apply(type, value));
    }

    /** Sends the view an event of the given type with no value. */
    public void post(Enum type) {
        dispatch(type, null);
    }

    /** Sends the view an event of the given type with its value. */
    public void emit(Enum type, Object value) {
        dispatch(type, value);
    }

    /** Replaces the result the screen gives back when it closes (null: none). */
    public void update(Object value) {
        pendingValue = value;
    }

    /** Moves on from this screen: it closes (dismiss), so whoever waits on it goes to the next. */
    public void proceed() {
        dismiss();
    }

    public void dismiss() {
        if (isClosing) {
            return;
        }
        isClosing = true;
        closed.onNext(true);
    }
}
