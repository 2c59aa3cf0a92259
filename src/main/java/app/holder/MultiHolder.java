package app.holder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import app.launcher.ScreenLauncher;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import ui.SubjectProvider;

/**
 * Holds up to three values for the code that built it.
 *
 * Built with an owner and an event factory it collects a screen's event sources: each bound
 * source turns its values into events through the factory (event type, payload), and build merges
 * them all into one stream.
 *
 * Built with a component and a screen launcher (see ScreenContext) it opens child screens.
 */
public class MultiHolder {

    public final Object first;
    public final Object second;
    public final Object third;
    /** The same value as first, under the name screen factories read. */
    public final Object component;
    public final int kind;
    /** Makes an event from an event type and a payload; null when this holds no event sources. */
    public final BiFunction eventFactory;
    public final List<Observable<Object>> sources = new ArrayList<>();

    public MultiHolder(Object owner, BiFunction eventFactory) {
        this(owner, null, null, 0, eventFactory);
    }

    public MultiHolder(Object first, Object second, Object third, int kind) {
        this(first, second, third, kind, null);
    }

    MultiHolder(Object first, Object second, Object third, int kind, BiFunction eventFactory) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.component = first;
        this.kind = kind;
        this.eventFactory = eventFactory;
    }

    // ---- Event sources ----

    /** The event for a type and a payload, as the factory makes it. */
    public Object emit(Enum type, Object payload) {
        return eventFactory.apply(type, payload);
    }

    /** Each click of the source sends the event type with no payload. */
    public void subscribeOnScheduler(Object source, Enum type) {
        sources.add(values(source).map(value -> emit(type, null)));
    }

    public void bind(Object source, Enum type) {
        subscribeOnScheduler(source, type);
    }

    public void bindClick(Object source, Enum type) {
        subscribeOnScheduler(source, type);
    }

    /** Each value of the source is sent as the payload of the event type. */
    public void subscribeToStream(Object source, Enum type) {
        sources.add(values(source).map(value -> emit(type, value)));
    }

    public void bindToggle(Object source, Enum type) {
        subscribeToStream(source, type);
    }

    /** Each value of the source goes through mapper and is sent as the payload. */
    public void subscribeWithMapping(Object source, Enum type, Function mapper) {
        sources.add(values(source).map(value -> emit(type, mapper.apply(value))));
    }

    /**
     * Like subscribeToStream, but only a value that stays 300 ms without a newer one is sent; it is
     * sent on the main thread, where the page's other events come from.
     */
    public void subscribeWithTimeout(Object source, Enum type) {
        sources.add(values(source).debounce(300L, TimeUnit.MILLISECONDS, app.delegate.TaskRunners.main.rx()).map(value -> emit(type, value)));
    }

    /** Like subscribeToStream, and action runs before each event is sent. */
    public void subscribeWithRunnable(Object source, Enum type, Runnable action) {
        sources.add(values(source).map(value -> {
            action.run();
            return emit(type, value);
        }));
    }

    /** Adds a stream whose items are already events. */
    public void addSubscription(ObservableSource source) {
        sources.add(Observable.wrap((ObservableSource<Object>) source));
    }

    public void add(ObservableSource source) {
        addSubscription(source);
    }

    public void merge(ObservableSource source) {
        addSubscription(source);
    }

    /** All the added sources merged into one event stream. */
    public m60.m build() {
        return m60.m.from(Observable.merge(new ArrayList<>(sources)));
    }

    public m60.m asFlowable() {
        return build();
    }

    static Observable<Object> values(Object source) {
        if (source instanceof ui.AnimatedScreen) {
            // A switch: each turn the driver gives it, as its new state.
            return Observable.wrap((ObservableSource<Object>) ((ui.AnimatedScreen) source).stream).map(turn -> ((java.util.Optional) turn).get());
        }
        if (source instanceof ObservableSource) {
            return Observable.wrap((ObservableSource<Object>) source);
        }
        if (source instanceof ui.TextField2) {
            // A text input's values are the texts typed in it.
            return Observable.wrap((ObservableSource<Object>) ((ui.TextField2) source).textChanges);
        }
        if (source instanceof SubjectProvider) {
            return Observable.wrap((ObservableSource<Object>) ((SubjectProvider) source).getSubject());
        }
        throw new IllegalArgumentException("Not an event source: " + source);
    }

    // ---- Child screens ----

    /**
     * Opens the screen that screen supplies on top of owner through the launcher held in second,
     * and completes when it is closed. onResult gets the screen's result.
     */
    public m60.a_2 createObservable(Object owner, Supplier screen, Object onResult) {
        return ((ScreenLauncher) second).open(owner, screen, onResult).i();
    }
}
