package app.payments;

import java.util.Set;

import app.format.CardFormatter;

/**
 * Chooses how a top-up is paid: only the supported methods can be set on a top-up form, and the
 * merchant to pay is looked up by id.
 */
public final class TopUpMethodSelector {

    public final Set supportedMethods;
    public final CardFormatter logger = CardFormatter.getLogger(TopUpMethodSelector.class);

    public TopUpMethodSelector(Set supportedMethods) {
        this.supportedMethods = supportedMethods;
    }
}
