package view.binding;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The value of a text field as the screen keeps it: current holds the latest value, and updates
 * publishes each new one (an empty Optional for null). ActionConsumer kind 5 stores a value before
 * publishing it, so subscribers that read current see the new value.
 */
public class ValueBinder {
    public final AtomicReference<Object> current = new AtomicReference<>();
    public final m70.h_2<Optional<Object>> updates = new m70.h_2<>();
}
