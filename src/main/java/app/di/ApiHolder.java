package app.di;

import api.PageRequest;
import app.api.ContactsRequest;
import app.api.DriverSettings;
import app.rx.SingleTask;

/**
 * Holds the driver API that the settings screens call.
 */
public final class ApiHolder {
    public final Api api;

    public ApiHolder(Api api) {
        this.api = api;
    }

    /**
     * Driver settings requests: one page of a paged list, the operator contacts, and saving the
     * driver's settings.
     */
    public interface Api {
        m60.h_2 loadPage(PageRequest request);

        SingleTask requestContacts(ContactsRequest request);

        m60.a_2 updateSettings(DriverSettings settings);
    }
}
