package requests;

import java.util.function.Supplier;

/**
 * Runs a repository's requests for a screen: the supplier names the page to open (the send-credit
 * page for a recipient picked, MultiSupplier kind 1), which the launcher opens; once the page is
 * closed, the action makes the answer from it (false when it gives none). A page that cannot be
 * opened gives a Single that fails with the reason.
 */
public final class RequestRunner {
    public final app.launcher.ScreenLauncher launcher;

    public RequestRunner(app.launcher.ScreenLauncher launcher) {
        this.launcher = launcher;
    }

    public streams.SingleSource execute(Object screen, Supplier request, p60.h_2 action) {
        try {
            java.util.function.Function onResult = page -> {
                try {
                    return action.apply(page);
                } catch (Throwable error) {
                    throw new RuntimeException(error);
                }
            };
            return (streams.SingleSource) launcher.open(screen, request, onResult).c(Boolean.FALSE);
        } catch (Throwable error) {
            return m60.t_2.d(error);
        }
    }
}
