/*
 * Wraps a provider so its value is computed once and then returned on all later calls, with
 * UNINITIALIZED marking the not-yet-computed state. lazyOf returns the provider itself when it
 * already implements e50.a_2 and wraps it otherwise. scopedOf returns an existing ScopedProvider
 * unchanged rather than wrapping it twice.
 */
package app.providers;

import java.util.Objects;

public final class ScopedProvider implements Provider2, e50.a_2 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = ScopedProvider.UNINITIALIZED;
    public volatile Provider2 delegate;

    public ScopedProvider(Provider2 delegate) {
        this.delegate = delegate;
    }

    public static e50.a_2 lazyOf(Provider2 provider) {
        e50.a_2 lazy = provider instanceof e50.a_2 ? (e50.a_2) provider : null;
        if (lazy == null) {
            return new ScopedProvider(Objects.requireNonNull(provider));
        }
        return lazy;
    }

    public static Provider2 scopedOf(Provider2 provider) {
        Objects.requireNonNull(provider);
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        return new ScopedProvider(provider);
    }

    // Double-checked locking: the delegate is invoked at most once, then released.
    @Override
    public final Object get() {
        Object current = value;
        Object uninitialized = ScopedProvider.UNINITIALIZED;
        if (current == uninitialized) {
            Object result;
            synchronized (this) {
                result = value;
                if (result == uninitialized) {
                    result = delegate.get();
                    Object previous = value;
                    // Java monitors are reentrant, so if delegate.get() called back into this get
                    // on the same thread, the inner call has already stored a value. The same
                    // object is accepted, while a different one throws.
                    if (previous != uninitialized && previous != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + previous + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    value = result;
                    // Once value holds a result the delegate is never read again, so dropping it
                    // lets it be garbage-collected.
                    delegate = null;
                }
            }
            return result;
        }
        return current;
    }
}
