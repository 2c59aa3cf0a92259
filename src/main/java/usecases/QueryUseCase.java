package usecases;

/**
 * A checkout step that reads from one repository (addresses, coupons, wallets or stores); the
 * checkout use case asks the repository it was built with.
 */
public final class QueryUseCase {
    public final Object repository;
    /** The same repository, under the name the wallet's payment steps read it by. */
    public final Object service;

    public QueryUseCase(Object repository) {
        this.repository = repository;
        this.service = repository;
    }
}
