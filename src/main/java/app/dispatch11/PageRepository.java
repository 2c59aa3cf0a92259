package app.dispatch11;

import app.providers.Provider2;
import app.providers.ProviderType;

import java.util.function.Function;

/**
 * Provider of the page store over the message router: tokenSource gives the router and the other
 * providers the page sources, in the order they were passed. get builds the store with the
 * builder the app set in factory.
 */
public final class PageRepository implements ProviderType {
    public static volatile Function<PageRepository, Object> factory;

    public final Provider2 tokenSource;
    public final Provider2[] pageSources;

    public PageRepository(Provider2 tokenSource, Provider2... pageSources) {
        this.tokenSource = tokenSource;
        this.pageSources = pageSources;
    }

    @Override
    public Object get() {
        Function<PageRepository, Object> builder = factory;
        if (builder == null) {
            throw new IllegalStateException("PageRepository: no store factory is set");
        }
        return builder.apply(this);
    }
}
