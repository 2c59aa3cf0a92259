package holders;

/**
 * Holds the repository a screen reads (the account's, on the time zone screen).
 */
public final class RepositoryHolder {
    public final Object repository;

    public RepositoryHolder(Object repository) {
        this.repository = repository;
    }
}
