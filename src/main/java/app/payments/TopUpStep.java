package app.payments;

import app.api.TopUpRequest;
import app.topup.TopUpMethodsRepository;

/**
 * A step of a top-up: it lets through only a complete request (test) and goes on with it
 * (apply), so the following steps read the same request.
 */
public final class TopUpStep implements p60.i_2, p60.h_2 {

    public final TopUpMethodsRepository repository;
    public final TopUpRequest request;

    public TopUpStep(TopUpMethodsRepository repository, TopUpRequest request) {
        this.repository = repository;
        this.request = request;
    }

    /** A request with an account, a positive amount and a currency. */
    @Override
    public boolean test(Object value) {
        TopUpRequest checked = (TopUpRequest) value;
        return checked.accountId != null && checked.amount != null && checked.amount > 0 && checked.currency != null;
    }

    @Override
    public Object apply(Object value) {
        return m60.h_2.j(value);
    }
}
