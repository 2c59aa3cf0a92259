package app.sdk.core;

/**
 * Holds the object its users delegate to. delegate may be set later (or replaced); target is the
 * object it was made with. usecases.QueryUseCase is this holder under the checkout's name.
 */
public class DelegatingAdapter {
    public Object delegate;
    public final Object target;

    public DelegatingAdapter() {
        this.target = null;
    }

    public DelegatingAdapter(Object delegate) {
        this.delegate = delegate;
        this.target = delegate;
    }
}
