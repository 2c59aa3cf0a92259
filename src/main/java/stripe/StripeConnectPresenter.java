package stripe;

import app.format.CardFormatter;

/** The presenter of the Stripe Connect onboarding; logger reports the failed requests for its link. */
public class StripeConnectPresenter {
    public final CardFormatter logger = CardFormatter.forClass(StripeConnectPresenter.class);
}
