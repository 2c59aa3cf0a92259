package repository;

import gateway.Gateway;

/** The remote side of a repository: the data it reads comes through its gateway. */
public final class RemoteDataSource {
    public final Gateway gateway;

    public RemoteDataSource(Gateway gateway) {
        this.gateway = gateway;
    }
}
