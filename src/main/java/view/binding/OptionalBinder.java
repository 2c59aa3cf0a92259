package view.binding;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A value the screen may or may not have (a picked item): current holds the latest one, and
 * updates publishes each new one as an Optional (ActionConsumer kind 7).
 */
public class OptionalBinder {
    public final AtomicReference<Object> current = new AtomicReference<>();
    public final m70.h_2<Optional<Object>> updates = new m70.h_2<>();
}
