/*
 * Loads card status for an account through the source's CardStatusLoader and follows the load with
 * a ResultFilter step. Kind 0 uses ResultFilter(7) and any other kind uses ResultFilter(8), the
 * same kind-picks-step pattern as ApplePayHandler.
 */
package app.dispatch6;

import app.dto.AccountId;
import app.inject.CardStatusLoader;
import app.sdk.core.LinkResolver;

public final class ResultMapper2 implements p60.h_2 {
    private final int kind;
    private final LinkResolver source;

    public ResultMapper2(LinkResolver source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply_2(final Object value) {
        final AccountId accountId = (AccountId) value;
        switch (this.kind) {
            default: {
                return ((CardStatusLoader) this.source.target).load(accountId).h(new ResultFilter(8));
            }
            case 0: {
                return ((CardStatusLoader) this.source.target).load(accountId).h(new ResultFilter(7));
            }
        }
    }
}
