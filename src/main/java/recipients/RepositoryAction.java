package recipients;

import app.api.RecipientSearchRequest;
import app.factory.MultiSupplier;
import model.PhoneQuery;
import model.SearchType;

/**
 * A request of the recipient repository, picked by kind. Kind 15 looks up the phone query (a
 * MultiSupplier of the repository, the query and the search type) on the server: the answer is
 * true when the server knows a recipient for it, false when it has none.
 */
public final class RepositoryAction implements p60.h_2<Object, Object> {
    public final RecipientRepository repository;
    public final int kind;

    public RepositoryAction(RecipientRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object apply(Object arg) {
        if (kind != 15) {
            throw new IllegalStateException("Unknown repository action kind " + kind);
        }
        MultiSupplier lookup = (MultiSupplier) arg;
        PhoneQuery query = (PhoneQuery) lookup.first;
        RecipientSearchRequest request = new RecipientSearchRequest();
        if (lookup.second == SearchType.BY_VEHICLE_NUMBER) {
            request.vehicleNumber = query.text;
        } else {
            request.phoneNumber = query.text;
        }
        // guess: the screen closes once the server has found the recipient.
        return m60.h_2.from(repository.api.client.service.searchRecipients(request).rx().map(found -> Boolean.TRUE))
                .c(Boolean.FALSE);
    }
}
