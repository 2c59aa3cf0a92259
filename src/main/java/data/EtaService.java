package data;

import api.EtaApi;

/**
 * Sends the driver's estimated time of arrival for an accepted order through its API.
 */
public final class EtaService {
    public final EtaApi api;

    public EtaService(EtaApi api) {
        this.api = api;
    }
}
