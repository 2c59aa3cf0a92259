package interactors;

/** The wallet's accounts (an AccountRepository), as the top-up presenter follows them. */
public final class AccountInteractor {
    public final Object repository;

    public AccountInteractor(Object repository) {
        this.repository = repository;
    }
}
