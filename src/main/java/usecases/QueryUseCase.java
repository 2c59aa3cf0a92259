package usecases;

/**
 * A checkout step that reads from one repository (addresses, coupons, wallets or stores); the
 * checkout use case asks the repository it was built with. It is an app.sdk.core.DelegatingAdapter
 * over that repository (the checkout's payment method repository takes it as one).
 */
public final class QueryUseCase extends app.sdk.core.DelegatingAdapter {
    public final Object repository;
    /** The same repository, under the name the wallet's payment steps read it by. */
    public final Object service;

    public QueryUseCase(Object repository) {
        super(repository);
        this.repository = repository;
        this.service = repository;
    }
}
