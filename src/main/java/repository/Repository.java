package repository;

/** The app's repository, backed by its remote data source. */
public final class Repository {
    public final RemoteDataSource remote;

    public Repository(RemoteDataSource remote) {
        this.remote = remote;
    }
}
