package usecases;

/**
 * A checkout step that reads from one repository (addresses, coupons, wallets or stores); the
 * checkout use case asks the repository it was built with.
 */
public final class QueryUseCase {
    public final Object repository;

    public QueryUseCase(Object repository) {
        this.repository = repository;
    }
}
