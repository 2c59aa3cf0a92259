package requests;

import java.util.function.Supplier;

/**
 * Runs a repository's requests for a screen: the supplier builds the request, and the action
 * sends it and gives the Single of its answer. A request that cannot be sent gives a Single that
 * fails with the reason.
 */
public final class RequestRunner {

    public streams.SingleSource execute(Object screen, Supplier request, p60.h_2 action) {
        try {
            return (streams.SingleSource) action.apply(request.get());
        } catch (Throwable error) {
            return m60.t_2.d(error);
        }
    }
}
