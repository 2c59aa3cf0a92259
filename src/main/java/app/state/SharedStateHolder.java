/*
 * Builds one DelegatingAdapter when the class is initialised and shares it through sharedState.
 */
package app.state;

import app.sdk.core.DelegatingAdapter;

public final class SharedStateHolder {

    public static final DelegatingAdapter sharedState;

    static {
        DelegatingAdapter adapter = new DelegatingAdapter();
        boolean enabled = c6.l.c();
        // The delegate is the adapter's init task when c6.l.c() is true, otherwise null.
        adapter.delegate = enabled ? adapter.getInitTask() : null;
        sharedState = adapter;
    }
}
