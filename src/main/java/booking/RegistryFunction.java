package booking;

import java.util.function.Function;

import io.reactivex.rxjava3.disposables.Disposable;

import app.listeners.ListenerRegistry;

/**
 * Registers a listener with a registry when its key is first seen (kind 7): the registration is the
 * entry computeIfAbsent keeps in registry.subscriptions, and the returned handle removes it again.
 */
public final class RegistryFunction implements Function<Object, Object> {
    public final int kind;
    public final ListenerRegistry registry;
    public final Object listener;

    public RegistryFunction(int kind, ListenerRegistry registry, Object listener) {
        if (kind != 7) {
            throw new IllegalArgumentException("Unknown registry function kind " + kind);
        }
        this.kind = kind;
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public Object apply(Object key) {
        return n60.c_2.of(Disposable.fromAction(() -> registry.subscriptions.remove(key)));
    }
}
