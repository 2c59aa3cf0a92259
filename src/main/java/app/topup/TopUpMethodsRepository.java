package app.topup;

import app.api.TopUpMethod;

import java.util.Set;

/** The top-up methods this app can offer; the server's list is filtered down to them. */
public final class TopUpMethodsRepository {
    public final Set<TopUpMethod> availableMethods;

    public TopUpMethodsRepository(Set<TopUpMethod> availableMethods) {
        this.availableMethods = availableMethods;
    }
}
