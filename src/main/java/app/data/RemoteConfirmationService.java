package app.data;

import app.confirmation.ConfirmationService;

import java.util.function.Function;

/**
 * Confirms an operation on the server by its id. The call completes when the server has accepted
 * the confirmation and fails with the server's error otherwise.
 */
public final class RemoteConfirmationService implements ConfirmationService {
    public final Function<String, m60.a_2> confirmCall;

    public RemoteConfirmationService(Function<String, m60.a_2> confirmCall) {
        this.confirmCall = confirmCall;
    }

    @Override
    public m60.a_2 confirm(String id) {
        return confirmCall.apply(id);
    }
}
